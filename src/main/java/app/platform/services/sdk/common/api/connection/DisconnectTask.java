/*
 * Empties the session's call queue from the manager's looper, after ConnectedState.onStop has
 * already cleared ready; the second constructor argument is not kept.
 */
package app.platform.services.sdk.common.api.connection;

/**
 * Posted when the connected state stops: drops the calls in flight.
 */
public final class DisconnectTask implements Runnable {
    private final ConnectedState state;

    public DisconnectTask(ConnectedState state, ConnectionStateHandler unused) {
        this.state = state;
    }

    @Override
    public void run() {
        ConnectedState.getManager(state).session.queue.flush();
    }
}
