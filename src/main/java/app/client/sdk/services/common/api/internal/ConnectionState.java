package app.client.sdk.services.common.api.internal;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;

/**
 * One state of a client connection: disconnected, connecting or connected.
 */
public interface ConnectionState {
    void start();

    <A extends ClientRequest.ApiClient, R extends ApiResult, T extends EntityBase.Builder<R, A>> T execute(T request);

    <A extends ClientRequest.ApiClient, T extends EntityBase.Builder<? extends ApiResult, A>> T executeAsync(T request);

    /** Ends the connection; true when that took effect. */
    boolean onConnectionClosed();

    void waitForReady();

    void onConnectionSuspended(int cause);

    void setEnabled(ConnectionResult result, ClientRequest<?> request, boolean optional);

    void saveState(Bundle connectionHint);
}
