/*
 * Counts answers from the clients it asks to connect, caching every failure by key and queuing
 * calls in the meantime. Only the last answer, and only while this object is still the manager's
 * state, settles the attempt: it reports the first non-optional failure, or resets the manager and
 * replays the queue.
 */
package app.client.sdk.services.common.api.internal;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import app.api.internal.common.service.manager.ConnectionResult;
import app.client.sdk.services.auth.AuthMode;
import app.client.sdk.services.auth.AuthState;
import app.client.sdk.services.common.ConnectionSettings;
import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;
import app.client.sdk.services.common.config.ConnectionOptions;

/**
 * The connecting state: connects the client of every enabled request, holds calls back until all
 * have answered, then moves the manager to connected, or to disconnected with the first failure
 * of a request that is not optional.
 */
public final class ConnectingState implements ConnectionState {
    private final ClientConnectionManager manager;
    /**
     * Maps each request to its optional flag; TRUE means its failure is cached but does not fail
     * the attempt.
     */
    private final Map<ClientRequest<?>, Boolean> enabledRequests;
    /**
     * Calls received while connecting, replayed in arrival order once every client has connected.
     */
    private final List<ClientCalls.Call<?, ?>> queued = new ArrayList<>();
    private int remaining;
    /**
     * First failure of a non-optional request; later failures only reach the result cache.
     */
    private ConnectionResult failure;

    public ConnectingState(ClientConnectionManager manager, ConnectionOptions options, Map<ClientRequest<?>, Boolean> enabledRequests, ConnectionSettings settings, ClientRequest.ClientBuilder<? extends AuthState, AuthMode> authModes, Lock lock, Context context) {
        this.manager = manager;
        this.enabledRequests = enabledRequests;
    }

    @Override
    public void start() {
        manager.resultCache.clear();
        remaining = enabledRequests.size();
        for (ClientRequest<?> request : enabledRequests.keySet()) {
            // Boolean.TRUE.equals treats a null or FALSE flag as not optional.
            boolean optional = Boolean.TRUE.equals(enabledRequests.get(request));
            // The callback captures request and optional so a failure is cached under the right
            // key and judged by the right flag.
            manager.requestStates.get(request.getKey()).connect(new ClientRequest.Client.Callbacks() {
                @Override
                public void onConnected() {
                    manager.onConnected(null);
                }

                @Override
                public void onConnectionFailed(ConnectionResult result) {
                    manager.onConnectionFailed(result, request, optional);
                }
            });
        }
        // With no enabled requests, remaining is already zero, so the attempt finishes here
        // without any callback.
        finishIfDone();
    }

    @Override
    public <A extends ClientRequest.ApiClient, R extends ApiResult, T extends ClientCalls.Call<R, A>> T execute(T request) {
        queued.add(request);
        return request;
    }

    @Override
    public <A extends ClientRequest.ApiClient, T extends ClientCalls.Call<? extends ApiResult, A>> T executeAsync(T request) {
        queued.add(request);
        return request;
    }

    @Override
    public boolean onConnectionClosed() {
        manager.setPendingResult(null);
        return true;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result, ClientRequest<?> request, boolean optional) {
        manager.resultCache.put(request.getKey(), result);
        if (!optional && failure == null) {
            failure = result;
        }
        remaining--;
        finishIfDone();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        remaining--;
        finishIfDone();
    }

    private void finishIfDone() {
        // Returns until the last answer arrives, and also when the manager has moved to another
        // state, so a late callback cannot settle a stale attempt. With three requests, only the
        // third answer gets past this check.
        if (remaining > 0 || ClientConnectionManager.stateOf(manager) != this) {
            return;
        }
        if (failure != null) {
            manager.setPendingResult(failure);
            return;
        }
        // The replay goes through manager.execute after reset, because this state's own execute
        // would only queue the calls again.
        manager.reset();
        for (ClientCalls.Call<?, ?> request : queued) {
            manager.execute(request);
        }
    }
}
