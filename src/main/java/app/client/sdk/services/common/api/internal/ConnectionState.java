/*
 * Declares the contract of the three connection states. ConnectingState and StateTask compare a
 * state object by identity with the manager's current one, so work made for one state object is
 * dropped once the manager holds another.
 */
package app.client.sdk.services.common.api.internal;

import android.os.Bundle;

import app.api.internal.common.service.manager.ConnectionResult;
import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;

/**
 * One state of a client connection: disconnected, connecting or connected. A state that does
 * nothing on an event leaves that event to the empty default here.
 */
public interface ConnectionState {
    /**
     * DisconnectedState overrides this to disconnect every client and ConnectingState to begin
     * connecting; ConnectedState keeps the no-op.
     */
    default void start() {
    }

    <A extends ClientRequest.ApiClient, R extends ApiResult, T extends ClientCalls.Call<R, A>> T execute(T request);

    <A extends ClientRequest.ApiClient, T extends ClientCalls.Call<? extends ApiResult, A>> T executeAsync(T request);

    /** Ends the connection; true when that took effect. */
    boolean onConnectionClosed();

    default void waitForReady() {
    }

    default void onConnectionSuspended(int cause) {
    }

    /**
     * optional says whether the request may fail without failing the connection; only
     * ConnectingState overrides this.
     */
    default void onConnectionFailed(ConnectionResult result, ClientRequest<?> request, boolean optional) {
    }

    default void onConnected(Bundle connectionHint) {
    }
}
