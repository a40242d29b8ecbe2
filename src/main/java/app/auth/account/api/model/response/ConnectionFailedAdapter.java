/*
 * Wraps a GoogleApiClient.OnConnectionFailedListener for use as a
 * BaseRemoteServiceClient.ConnectionFailedListener. The same ConnectionResult object is passed on
 * unchanged.
 */
package app.auth.account.api.model.response;

import app.api.internal.common.service.manager.ConnectionResult;

import com.google.android.gms.common.api.GoogleApiClient;

/** Hands the client's connection failure to the API client's failure listener. */
public final class ConnectionFailedAdapter implements BaseRemoteServiceClient.ConnectionFailedListener {
    /**
     * Not checked for null at construction.
     */
    public final GoogleApiClient.OnConnectionFailedListener listener;

    public ConnectionFailedAdapter(GoogleApiClient.OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
