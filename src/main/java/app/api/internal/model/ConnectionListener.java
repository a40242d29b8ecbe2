package app.api.internal.model;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.api.ServiceApi;

/** Told of a client's connection events, with the API and flag of a failed connection. */
public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

    void handleConnectionFailure(ConnectionResult result, ServiceApi<?> api, boolean flag);
}
