/*
 * Declares a hook that tells an object which connection manager owns it.
 */
package app.client.sdk.services.common.api.internal;

/**
 * Told of the connection manager that it belongs to.
 */
public interface ConnectionAware {
    void attach(ClientConnectionManager manager);
}
