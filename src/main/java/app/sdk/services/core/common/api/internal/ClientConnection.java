package app.sdk.services.core.common.api.internal;

/** A connection of an API client, with the pending results it tracks. */
public class ClientConnection {
    public final PendingResults executor;

    public ClientConnection(PendingResults executor) {
        this.executor = executor;
    }
}
