package app.core.platform.services.common.api.internal;

/**
 * The failure that a listener call is reported with.
 */
public class Failure {
}
