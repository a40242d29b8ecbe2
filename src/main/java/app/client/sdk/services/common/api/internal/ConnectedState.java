/*
 * Runs calls immediately while connected: execute and executeAsync both look up the client under
 * the call's key in the manager's requestStates, run the call on the calling thread and return the
 * same call object. A close and a suspension both end in setPendingResult(null).
 */
package app.client.sdk.services.common.api.internal;

import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;

/**
 * The connected state: calls run on the client registered under their key.
 */
public final class ConnectedState implements ConnectionState {
    private final ClientConnectionManager manager;

    public ConnectedState(ClientConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A extends ClientRequest.ApiClient, R extends ApiResult, T extends ClientCalls.Call<R, A>> T execute(T request) {
        // The cast is unchecked, so a client of the wrong type fails only once run uses it.
        request.run((A) manager.requestStates.get(request.getKey()));
        return request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A extends ClientRequest.ApiClient, T extends ClientCalls.Call<? extends ApiResult, A>> T executeAsync(T request) {
        // Synchronous despite its name: the call has already run when this returns.
        request.run((A) manager.requestStates.get(request.getKey()));
        return request;
    }

    @Override
    public boolean onConnectionClosed() {
        disconnect();
        // Always reports that the close took effect.
        return true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The cause is ignored; every suspension is handled like a close.
        disconnect();
    }

    /** The connection was lost: the manager drops to disconnected. */
    public void disconnect() {
        manager.setPendingResult(null);
    }
}
