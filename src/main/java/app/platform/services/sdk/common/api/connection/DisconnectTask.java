package app.platform.services.sdk.common.api.connection;

/**
 * Posted when the connected state stops: drops the calls in flight.
 */
public final class DisconnectTask implements Runnable {
    private final ErrorResponseCreator state;

    public DisconnectTask(ErrorResponseCreator state, ConnectionStateHandler unused) {
        this.state = state;
    }

    @Override
    public void run() {
        ErrorResponseCreator.getExecutor(state).session.queue.flush();
    }
}
