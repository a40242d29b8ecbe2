/*
 * A final client for the status service that adds no behaviour of its own. It hands all five
 * constructor arguments unchanged to StatusServiceClient, and StatusClientBuilder is what
 * constructs it.
 */
package app.auth.account.api.model.response.service;

import android.content.Context;
import android.os.Looper;

import app.auth.account.api.model.response.ClientSettings;

import com.google.android.gms.common.api.GoogleApiClient;

/** The status service client as the status API's client builder makes it. */
public final class StatusClient extends app.auth.account.api.model.response.client.StatusServiceClient {
    public StatusClient(Context context, Looper looper, ClientSettings clientSettings,
                       GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                       GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
