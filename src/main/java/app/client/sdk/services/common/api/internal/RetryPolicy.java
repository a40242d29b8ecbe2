package app.client.sdk.services.common.api.internal;

/**
 * The retry policy a connection manager is given; the manager keeps it.
 */
public interface RetryPolicy {
}
