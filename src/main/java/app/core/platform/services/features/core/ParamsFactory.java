package app.core.platform.services.features.core;

/**
 * Parameters that a forwarding task hands to its connection.
 */
public interface ParamsFactory {
}
