package app.core.platform.services.common.api.internal;

/**
 * Type of a connection-task argument.
 */
public interface ConnectionState {
}
