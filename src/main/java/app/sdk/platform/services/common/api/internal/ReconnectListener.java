/*
 * Single-callback interface signalling that a reconnect of optional clients has finished.
 */
package app.sdk.platform.services.common.api.internal;

/**
 * Told when the optional clients that a connection request reconnected have all answered.
 */
public interface ReconnectListener {
    /**
     * ResultHandler calls this after releasing the manager's lock, unless it was canceled.
     */
    void onComplete();
}
