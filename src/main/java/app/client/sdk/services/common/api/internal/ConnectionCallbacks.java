/*
 * Declares what callers of a client connection may do: run calls, read the connection result
 * recorded per request, connect with or without a time limit, wait for readiness, close, react to
 * a lost connection, dump state and test an ErrorMapper.
 */
package app.client.sdk.services.common.api.internal;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import app.api.internal.common.service.manager.ConnectionResult;
import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;

/**
 * What a client connection offers its callers.
 */
public interface ConnectionCallbacks {
    <A extends ClientRequest.ApiClient, R extends ApiResult, T extends ClientCalls.Call<R, A>> T execute(T request);

    <A extends ClientRequest.ApiClient, T extends ClientCalls.Call<? extends ApiResult, A>> T executeAsync(T request);

    ConnectionResult getResult(ClientRequest<?> request);

    void onConnectionClosed();

    void waitForReady();

    ConnectionResult blockingConnect();

    ConnectionResult blockingConnect(long timeout, TimeUnit unit);

    void onConnectionLost();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    boolean canHandle(ErrorMapper errorMapper);
}
