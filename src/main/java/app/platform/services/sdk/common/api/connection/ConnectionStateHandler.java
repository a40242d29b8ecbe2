/*
 * Lifecycle and call entry points of one connection state. ConnectedState implements it, and
 * ConnectionLostTask calls onConnectionSuspended through this interface rather than through the
 * concrete class.
 */
package app.platform.services.sdk.common.api.connection;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.services.sdk.common.api.ApiResult;
import app.platform.services.sdk.common.api.ConnectionApi;

/**
 * What the connection manager does in one connection state.
 */
public interface ConnectionStateHandler {
    void onReportBinding(ConnectionResult result, ConnectionApi<?> api, boolean optional);

    boolean connect();

    void onStart();

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);

    void onStop();

    <A extends ConnectionApi.ClientType, R extends ApiResult, T extends ClientCalls.Call<R, A>> T enqueue(T call);

    <A extends ConnectionApi.ClientType, T extends ClientCalls.Call<? extends ApiResult, A>> T dispatch(T call);
}
