package app.analytics.event;

/** Result of a parsed tracker configuration. */
public interface TrackerConfig {
}
