/*
 * Wires three pieces together: the status service client; BoundClient, which stands for that
 * client inside the ConnectionManager; and Call, which wraps each ApiCall for the manager's queue.
 * BoundClient listens to the service client and holds the manager's done callback, so every
 * connection outcome passes through it. The listener sets are copy-on-write, so callbacks may be
 * added or removed while a notification loop runs over them. The manager's lock guards its pending
 * queue and failure state, and failWaitingCalls calls listeners only after releasing it.
 */
package app.auth.account.api.model.response.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.call.CallResult;
import app.auth.account.api.model.call.impl.CallImplementation;
import app.auth.account.api.model.client.ClientApi;
import app.auth.account.api.model.response.ClientSettingsImpl;
import app.auth.account.api.model.response.service.StatusClientBuilder;
import app.platform.mobile.services.common.api.PendingResult;
import app.sdk.platform.services.common.api.ApiKey;
import app.sdk.platform.services.common.api.Result;
import app.sdk.platform.services.common.api.internal.ConnectionManager;
import app.sdk.platform.services.common.api.internal.ClientCalls;
import app.sdk.platform.services.common.api.internal.StatusNotifier;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

import support.ui.app.ConfigOptions;

/**
 * An API client that holds the status API: it builds the status client with the API's builder,
 * and its connection manager connects that client and runs each handed-in call on it once
 * connected. A handed-in call connects the client if needed; a failed connection settles the
 * waiting calls with the failure's status.
 */
public final class StatusApiClient extends GoogleApiClient {
    /**
     * The single API this client holds. Its key is used both for the declared client and for every
     * connection-result lookup.
     */
    private final ApiKey<?> api = new ApiKey<>("StatusApi", new ApiKey.AnyClientKey<>(), 0);
    /**
     * Maps the call-side ServiceApis.KEY to the manager-side key. enqueue looks up every call's
     * clientKey here, and any other key gives null.
     */
    private final Map<CallImplementation.ClientKey<?>, ApiKey.AnyClientKey<?>> keys = Map.of(ServiceApis.KEY, api.getKey());
    /**
     * Adding the same listener twice keeps one entry, and removal during a notification loop does
     * not disturb that loop.
     */
    private final Set<ConnectionCallbacks> callbacks = new CopyOnWriteArraySet<>();
    private final Set<OnConnectionFailedListener> failureListeners = new CopyOnWriteArraySet<>();
    /**
     * Posts to the looper given to the constructor. Failure handling runs there, and each Call is
     * created with it.
     */
    private final Handler handler;
    /**
     * Created before the constructor body runs, so it can be handed to both the service client and
     * the manager. Its client field is filled in the constructor.
     */
    private final BoundClient client = new BoundClient();
    private final ConnectionManager manager;

    public StatusApiClient(Context context, Looper looper, ClientSettingsImpl settings, ConnectionCallbacks connectionCallbacks,
                           OnConnectionFailedListener failureListener) {
        callbacks.add(connectionCallbacks);
        failureListeners.add(failureListener);
        handler = new Handler(looper);
        // BoundClient is passed as both the connection callbacks and the failure listener, so
        // every outcome of the service client reaches it. This must run before the manager is
        // built, since BoundClient.connect uses this field.
        client.client = new StatusClientBuilder().buildClient(context, looper, settings, null, client, client);
        // The manager gets the shared lock, the looper, the map from the API key to BoundClient,
        // and a StatusNotifier whose hook passes the connection hint to every registered callback.
        manager = new ConnectionManager(context, new ReentrantLock(), looper, code -> true, Map.of(api.getKey(), client), null,
                Map.of(api, true), null, new ArrayList<>(), new StatusNotifier(hint -> {
                    for (ConnectionCallbacks callback : callbacks) {
                        callback.onConnected(hint);
                    }
                }), false);
    }

    /** The status client as the connection manager declares it; it tells the manager its outcome. */
    private final class BoundClient implements ApiKey.ClientDeclaration, ConnectionCallbacks, OnConnectionFailedListener {
        /**
         * The status service client, set once by the outer constructor.
         */
        ClientApi.Client client;
        /**
         * The manager's completion hook from the latest connect. Each outcome of the service
         * client is passed to it.
         */
        Consumer<ConnectionResult> done;

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public boolean isOptional() {
            return false;
        }

        @Override
        public void connect(Consumer<ConnectionResult> done) {
            // The hook is stored before connecting, so a callback that arrives at once finds it.
            this.done = done;
            client.connect();
        }

        @Override
        public void onConnected(Bundle connectionHint) {
            // Only the manager is told here; registered callbacks are not called from this method.
            done.accept(ConnectionResult.SUCCESS);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // Suspension bypasses the manager and goes straight to every registered callback.
            for (ConnectionCallbacks callback : callbacks) {
                callback.onConnectionSuspended(cause);
            }
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            done.accept(result);
            // The manager takes the result in a task on the same looper; this one runs after it.
            handler.post(StatusApiClient.this::failWaitingCalls);
        }
    }

    /** A handed-in call as the manager queues it: it runs on the status client, a failure settles it. */
    private static final class Call extends ClientCalls.Call<Result, BoundClient> {
        /**
         * The wrapped call, cast to fixed type arguments so that run and deliverResult can be
         * called on it.
         */
        final CallImplementation.ApiCall<CallResult, Object> call;

        @SuppressWarnings("unchecked")
        Call(ApiKey.AnyClientKey<?> key, Looper looper, CallImplementation.ApiCall<?, ?> call) {
            super(key, looper);
            this.call = (CallImplementation.ApiCall<CallResult, Object>) call;
        }

        @Override
        public void run(BoundClient client) {
            try {
                // Runs the ApiCall against the status service client that BoundClient holds.
                call.run(client.client);
            } catch (RemoteException e) {
                // A binder failure does not escape to the manager. The call is settled with an
                // internal-error status instead.
                setResult(Status.RESULT_INTERNAL_ERROR);
            }
        }

        @Override
        protected Result createFailedResult(Status status) {
            // The failure goes straight to the wrapped ApiCall, and null is returned as the
            // wrapper's own result.
            call.deliverResult(status);
            return null;
        }
    }

    /**
     * Copies and clears the manager's pending queue under its lock, then settles the copied calls
     * and tells the listeners outside it, so their code runs without the lock held. If the manager
     * holds no failure result by the time this runs, nothing changes.
     */
    private void failWaitingCalls() {
        ConnectionResult failure;
        List<ClientCalls.Call<?, ?>> waiting = new ArrayList<>();
        manager.lock.lock();
        try {
            failure = ConnectionManager.getFailureResult(manager);
            if (failure == null) {
                return;
            }
            waiting.addAll(manager.pendingQueue);
            manager.pendingQueue.clear();
        } finally {
            manager.lock.unlock();
        }
        // The Status carries the failure's code, resolution and message, so a waiting call sees
        // the same error the listeners get.
        Status status = new Status(failure.getErrorCode(), failure.getResolution(), failure.getErrorMessage());
        for (ClientCalls.Call<?, ?> call : waiting) {
            call.setResult(status);
        }
        for (OnConnectionFailedListener listener : failureListeners) {
            listener.onConnectionFailed(failure);
        }
    }

    @Override
    public <C, T extends CallImplementation.ApiCall<?, C>> T enqueue(T call) {
        // Connecting on every enqueue means a call made before connect() still starts a
        // connection.
        manager.connect();
        // The wrapper is queued under the manager-side key with the handler's looper. The original
        // call is returned so the caller can wait on it.
        manager.enqueue(new Call(keys.get(call.clientKey), handler.getLooper(), call));
        return call;
    }

    @Override
    public void connect() {
        manager.connect();
    }

    @Override
    public void disconnect() {
        // The manager's state and the service client's own connection are separate, so both are
        // stopped, the manager first.
        manager.disconnect();
        client.client.disconnect();
    }

    @Override
    public ConnectionResult blockingConnect() {
        manager.lock.lock();
        try {
            // The manager's lock is held for the whole blocking wait.
            return manager.blockingConnect();
        } finally {
            manager.lock.unlock();
        }
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        manager.lock.lock();
        try {
            return manager.blockingConnect(timeout, unit);
        } finally {
            manager.lock.unlock();
        }
    }

    /** The client holds the status API alone, so any API's result is that API's. */
    @Override
    public ConnectionResult getConnectionResult(app.platform.mobile.services.common.api.ClientApi<?> api) {
        return manager.getConnectionResult(this.api);
    }

    @Override
    public boolean hasConnectedApi(app.platform.mobile.services.common.api.ClientApi<?> api) {
        ConnectionResult result = getConnectionResult(api);
        // Requires both a connected manager and a result that exists and succeeded. A null result
        // counts as not connected.
        return manager.isConnected() && result != null && result.isSuccess();
    }

    /** This client is never managed by an activity, so there is nothing to stop. */
    @Override
    public void stopAutoManage(ConfigOptions configOptions) {
    }

    /** The client holds no sign-in API, so it has no default account to clear. */
    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw new UnsupportedOperationException("No sign-in API");
    }

    @Override
    public boolean isConnected() {
        return manager.isConnected();
    }

    @Override
    public boolean isConnecting() {
        return manager.isConnecting();
    }

    @Override
    public void reconnect() {
        // Reconnecting is a full disconnect, including the service client, followed by a fresh
        // connect.
        disconnect();
        connect();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        manager.dump(prefix, fd, writer, args);
    }

    @Override
    public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
        return callbacks.contains(listener);
    }

    @Override
    public void registerConnectionCallbacks(ConnectionCallbacks listener) {
        callbacks.add(listener);
    }

    @Override
    public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
        callbacks.remove(listener);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
        return failureListeners.contains(listener);
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failureListeners.add(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        failureListeners.remove(listener);
    }
}
