package app.sdk.services.core.common.api.internal;

public final class ResultCleanupTask implements Runnable {

    public final ClientConnection version;

    public ResultCleanupTask(ClientConnection version) {
        this.version = version;
    }

    @Override
    public final void run() {
        // Delegates to ToStringHelper on whatever lookup returns for this connection's executor.
        ContainerSource.ConnectionListener.lookup(version.executor)
                .ToStringHelper();
    }
}
