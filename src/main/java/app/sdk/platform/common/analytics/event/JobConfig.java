package app.sdk.platform.common.analytics.event;

/** The configuration that a job runs with. */
public class JobConfig {
}
