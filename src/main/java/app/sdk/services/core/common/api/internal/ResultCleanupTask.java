package app.sdk.services.core.common.api.internal;

public final class ResultCleanupTask implements Runnable {

    public final ClientConnection connection;

    public ResultCleanupTask(ClientConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Fails every pending result that lookup returns for this connection.
        ContainerSource.ConnectionListener.lookup(connection.pendingResults)
                .failAll();
    }
}
