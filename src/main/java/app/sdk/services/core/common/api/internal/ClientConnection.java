/*
 * Holds the PendingResults of one API client connection, fixed when the connection is created.
 */
package app.sdk.services.core.common.api.internal;

/** A connection of an API client, with the pending results it tracks. */
public class ClientConnection {
    /**
     * Public and final: set once and read directly.
     */
    public final PendingResults pendingResults;

    public ClientConnection(PendingResults pendingResults) {
        this.pendingResults = pendingResults;
    }
}
