package app.sdk.core.services.sdk.core;

/**
 * Type of the pinger's first constructor argument, which the pinger does not store.
 */
public class AbstractDataBuffer {
}
