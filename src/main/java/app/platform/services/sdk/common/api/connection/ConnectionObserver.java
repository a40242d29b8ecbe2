/*
 * ConnectedState.connect calls onReady on each observer, in list order, when ready turns true.
 */
package app.platform.services.sdk.common.api.connection;

/**
 * Told when the connection becomes ready.
 */
public interface ConnectionObserver {
    void onReady();
}
