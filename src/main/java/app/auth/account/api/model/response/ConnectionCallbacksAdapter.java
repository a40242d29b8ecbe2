/*
 * Wraps a GoogleApiClient.ConnectionCallbacks so it can serve where a
 * BaseRemoteServiceClient.ConnectionCallbacks is needed. Both events pass straight through with
 * their arguments unchanged.
 */
package app.auth.account.api.model.response;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/** Hands the client's connection events to the API client's connection callbacks. */
public final class ConnectionCallbacksAdapter implements BaseRemoteServiceClient.ConnectionCallbacks {
    /**
     * Not null-checked, so a null here only fails when an event arrives.
     */
    public final GoogleApiClient.ConnectionCallbacks callbacks;

    public ConnectionCallbacksAdapter(GoogleApiClient.ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        callbacks.onConnected(connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
