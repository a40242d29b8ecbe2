package app.api.internal.model;

import app.api.internal.common.service.manager.ConnectionResult;

/**
 * Captures the handler and result up front, so the failure can be delivered later by whatever runs
 * this.
 */
public final class ConnectionFailureTask implements Runnable {

    public final ContainerSource.ConnectionHandler type;
    public final ConnectionResult version;

    public ConnectionFailureTask(ContainerSource.ConnectionHandler connectionFailedListener, ConnectionResult connectionResult) {
        this.type = connectionFailedListener;
        this.version = connectionResult;
    }

    @Override
    public final void run() {
        this.type.onConnectionFailed(this.version);
    }
}
