package app.client.sdk.services.common.api.internal;

import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;

/**
 * The connected state: calls run on the client registered under their key.
 */
public final class ErrorResponseCreator implements ConnectionState {
    private final ClientConnectionManager manager;

    public ErrorResponseCreator(ClientConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A extends ClientRequest.ApiClient, R extends ApiResult, T extends EntityBase.Builder<R, A>> T execute(T request) {
        request.run((A) manager.requestStates.get(request.getKey()));
        return request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A extends ClientRequest.ApiClient, T extends EntityBase.Builder<? extends ApiResult, A>> T executeAsync(T request) {
        request.run((A) manager.requestStates.get(request.getKey()));
        return request;
    }

    @Override
    public boolean onConnectionClosed() {
        type();
        return true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        type();
    }

    /** The connection was lost: the manager drops to disconnected. */
    public void type() {
        manager.setPendingResult(null);
    }
}
