package app.platform.services.sdk.common.api.connection;

/**
 * Posted when a call finds the remote service dead: reports the connection as lost.
 */
public final class DatabaseSetupHelper implements Runnable {
    private final ConnectionStateHandler state;

    public DatabaseSetupHelper(ErrorResponseCreator unused, ConnectionStateHandler state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.version(1);
    }
}
