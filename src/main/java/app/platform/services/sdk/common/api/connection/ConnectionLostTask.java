/*
 * Calls back the state handler on the manager's looper with cause 1, which ConnectedState forwards
 * to notifyDisconnect; the first constructor argument is not kept.
 */
package app.platform.services.sdk.common.api.connection;

/**
 * Posted when a call finds the remote service dead: reports the connection as lost.
 */
public final class ConnectionLostTask implements Runnable {
    private final ConnectionStateHandler state;

    public ConnectionLostTask(ConnectedState unused, ConnectionStateHandler state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.onConnectionSuspended(1);
    }
}
