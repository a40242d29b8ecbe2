/*
 * Lists what a connection spanning several clients offers. It can connect asynchronously or block,
 * with an optional timeout, and it can disconnect and answer state queries. It also gives per-API
 * results, reconnects optional clients through requestConnection, and runs calls through enqueue
 * and execute. Those last two have the same signatures as ClientHolder's, so a connection can pass
 * calls on to a holder.
 */
package app.sdk.platform.services.common.api.internal;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import app.api.internal.common.service.manager.ConnectionResult;
import app.sdk.platform.services.common.api.ApiKey;
import app.sdk.platform.services.common.api.Result;

/**
 * What a multi-client connection offers its callers.
 */
public interface ConnectionCallbacks {
    /**
     * ReconnectListener.onComplete is the call that ResultHandler makes once the optional clients'
     * results are merged.
     */
    boolean requestConnection(ReconnectListener listener);

    ConnectionResult getConnectionResult(ApiKey<?> api);

    void connect();

    ConnectionResult blockingConnect();

    ConnectionResult blockingConnect(long timeout, TimeUnit unit);

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    void resetSignIn();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    <A extends ApiKey.ApiClient, R extends Result, T extends ClientCalls.Call<R, A>> T enqueue(T call);

    <A extends ApiKey.ApiClient, T extends ClientCalls.Call<? extends Result, A>> T execute(T call);

    void onConnectionSuspended();
}
