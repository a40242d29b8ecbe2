package app.client.sdk.services.common.api.internal;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.client.sdk.services.common.api.ClientRequest;

/**
 * What a client connection hears from its clients.
 */
public interface ConnectionListener {
    /** True while connected. */
    boolean isConnected();

    /** True while connecting. */
    boolean isConnecting();

    void onConnectionSuspended(int cause);

    void onStateChanged();

    /** A client of the request failed to connect. */
    void onConnectionFailed(ConnectionResult result, ClientRequest<?> request, boolean optional);

    /** A client connected. */
    void onConnected(Bundle connectionHint);
}
