/*
 * Packages a handler and a ConnectionResult into a Runnable, so reporting the failure can be
 * deferred to whatever later runs it.
 */
package app.api.internal.model;

import app.api.internal.common.service.manager.ConnectionResult;

public final class ConnectionFailureTask implements Runnable {

    public final ConnectionHandlers.ConnectionHandler handler;
    public final ConnectionResult result;

    public ConnectionFailureTask(ConnectionHandlers.ConnectionHandler connectionFailedListener, ConnectionResult connectionResult) {
        this.handler = connectionFailedListener;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        // Each run reports the same stored result, so running twice notifies the handler twice.
        this.handler.onConnectionFailed(this.result);
    }
}
