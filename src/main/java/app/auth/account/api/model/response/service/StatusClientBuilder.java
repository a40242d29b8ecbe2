/*
 * Supplies the status API with its client factory. buildClient returns a fresh StatusClient on
 * every call and passes the context, looper, settings and both connection callbacks through
 * unchanged.
 */
package app.auth.account.api.model.response.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import app.auth.account.api.model.client.ClientApi;
import app.auth.account.api.model.response.ClientSettings;

public final class StatusClientBuilder extends ClientApi.ClientBuilder {

    /**
     * The obj argument is ignored; the client is built only from context, looper, settings and
     * both connection callbacks.
     */
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Every call builds a new client; nothing is cached or shared between calls.
        return new StatusClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
