/*
 * Declares a single preparation step with no arguments and no result.
 */
package app.client.sdk.services.common.api.internal;

/**
 * Readied by the connection manager just before it enters the connected state.
 */
public interface ConnectionHelper {
    void prepare();
}
