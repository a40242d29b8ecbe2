/*
 * Sends the status request on a connected StatusServiceClient. The StatusResultCallback it passes
 * holds this call, so the service's answer can settle it.
 */
package app.auth.account.api.model.response.client;

import android.os.RemoteException;

import app.auth.account.api.model.response.service.StatusResultCallback;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/** The status request: the service answers through a callback whose status becomes the result. */
public final class StatusApiCall extends StatusClientCall<Status> {
    public final StatusApiImpl api;

    public StatusApiCall(StatusApiImpl api, GoogleApiClient client) {
        super(client);
        this.api = api;
    }

    @Override
    public void run(StatusServiceClient client) throws RemoteException {
        // A RemoteException is not caught here; StatusApiClient's Call turns it into an
        // internal-error result.
        client.request(new StatusResultCallback(this));
    }
}
