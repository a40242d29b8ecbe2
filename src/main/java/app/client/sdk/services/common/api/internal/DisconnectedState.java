/*
 * Represents having no live connection: start lets every registered client go, both call paths
 * throw IllegalStateException and a close succeeds without doing anything.
 */
package app.client.sdk.services.common.api.internal;

import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;

/**
 * The disconnected state: its clients are let go and calls are refused until a connect.
 */
public final class DisconnectedState implements ConnectionState {
    private final ClientConnectionManager manager;

    public DisconnectedState(ClientConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void start() {
        // Covers every client in the manager's map, not only those of enabled requests.
        for (ClientRequest.Client client : manager.requestStates.values()) {
            client.disconnect();
        }
    }

    @Override
    public <A extends ClientRequest.ApiClient, R extends ApiResult, T extends ClientCalls.Call<R, A>> T execute(T request) {
        // Unlike ConnectingState, this refuses calls instead of queuing them, so callers must
        // connect first.
        throw new IllegalStateException("Not connected.");
    }

    @Override
    public <A extends ClientRequest.ApiClient, T extends ClientCalls.Call<? extends ApiResult, A>> T executeAsync(T request) {
        throw new IllegalStateException("Not connected.");
    }

    @Override
    public boolean onConnectionClosed() {
        return true;
    }

    /** A blocking connect from here starts connecting. */
    @Override
    public void waitForReady() {
        manager.connect();
    }
}
