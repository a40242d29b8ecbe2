package app.client.sdk.services.common.api.internal;

/**
 * A listener that a connection may handle.
 */
public interface ErrorMapper {
}
