/*
 * Non-instantiable holder of a one-method callback, which can therefore be supplied as a lambda
 * taking the failed ConnectionResult.
 */
package app.api.internal.model;

import app.api.internal.common.service.manager.ConnectionResult;

/** Holder of the connection-failure handler type. */
public final class ConnectionHandlers {
    private ConnectionHandlers() {
    }

    /** Told when a connection fails. */
    public interface ConnectionHandler {
        void onConnectionFailed(ConnectionResult result);
    }
}
