/*
 * Immutable pair of a failed ConnectionResult and the id of the client it belongs to; the public
 * final fields and the getters give the same values.
 */
package app.api.internal.model;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.util.Preconditions;

public final class FailedConnection {

    public final int clientId;
    public final ConnectionResult connectionResult;

    public FailedConnection(ConnectionResult connectionResult, int clientId) {
        // The result must be non-null. The client id is stored as given, with no range check.
        Preconditions.requireNonNull(connectionResult);
        this.connectionResult = connectionResult;
        this.clientId = clientId;
    }

    public final int getClientId() { return clientId; }

    public final ConnectionResult getConnectionResult() { return connectionResult; }
}
