/*
 * Implements StatusApi by wrapping each status request in a call object and queuing it on the
 * given Google API client.
 */
package app.auth.account.api.model.response.client;

import app.auth.account.api.model.call.PendingCall;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class StatusApiImpl implements StatusApi {

    @Override
    public final PendingCall<Status> request(GoogleApiClient client) {
        // The call gets this API and the client; enqueue hands back its pending result without
        // waiting for the status.
        return client.enqueue(new StatusApiCall(this, client));
    }
}
