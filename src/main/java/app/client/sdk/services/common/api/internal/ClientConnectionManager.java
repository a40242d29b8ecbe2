/*
 * Coordinates one client connection as a state machine: the current ConnectionState receives every
 * request and connection callback, while connect(), reset() and setPendingResult() swap in
 * ConnectingState, ConnectedState or DisconnectedState under the shared lock. Each swap calls
 * start() on the new state and signals the condition, which wakes threads blocked in
 * blockingConnect so they can re-check the state. Methods marked GuardedBy expect the caller to
 * hold the lock already, while the callback methods lock for themselves. Tasks and exceptions are
 * posted to a StateHandler on the looper given at construction.
 */
package app.client.sdk.services.common.api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import javax.annotation.concurrent.GuardedBy;

import app.client.sdk.services.auth.AuthMode;
import app.client.sdk.services.auth.AuthState;
import app.api.internal.common.service.manager.ConnectionResult;
import app.client.sdk.services.common.ConnectionSettings;
import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;
import app.client.sdk.services.common.config.ConnectionOptions;
import support.annotation.KeepAnnotation;
import javax.annotation.Nullable;

/**
 * Manages a client connection.
 */
public final class ClientConnectionManager implements ConnectionCallbacks, ConnectionListener {

    /**
     * Supplied by the caller and passed to each ConnectingState, so the manager and its states
     * share one lock; the condition below is created from it.
     */
    public final Lock lock;
    /**
     * Awaited by both blockingConnect variants and signalled by every state switch.
     */
    public final Condition condition;
    public final Context context;
    public int retryCount;

    /**
     * Receives tasks as message code 1 and exceptions as code 2 on the thread of the looper passed
     * to the constructor.
     */
    public final StateHandler handler;
    public final ConnectionHelper helper;
    public final Map<ClientRequest<?>, Boolean> enabledRequests;
    public final ConnectionOptions options;
    public final ConnectionSettings settings;
    /**
     * Looked up by ClientKey in getResult and dump; dump expects a client here for every enabled
     * request's key.
     */
    public final Map<ClientRequest.ClientKey<?>, ClientRequest.Client> requestStates;
    public final ClientRequest.ClientBuilder<? extends AuthState, AuthMode> authModes;
    public final RetryPolicy retryPolicy;
    /**
     * Read by getResult for clients that are not connected, and emptied by onConnectionClosed when
     * the state accepts the close.
     */
    public final Map<ClientRequest.ClientKey<?>, ConnectionResult> resultCache = new HashMap<>();

    /**
     * Volatile because isConnected() and isConnecting() read it without taking the lock.
     */
    public volatile ConnectionState state;

    /**
     * Set by setPendingResult and returned by blockingConnect when the attempt ends in a state
     * other than ConnectedState.
     */
    public ConnectionResult pendingResult = null;

    public ClientConnectionManager(Context context, ConnectionHelper helper, Lock lock, Looper looper, ConnectionSettings settings, Map<ClientRequest.ClientKey<?>, ClientRequest.Client> requestStates, ConnectionOptions options, Map<ClientRequest<?>, Boolean> enabledRequests, ClientRequest.ClientBuilder<? extends AuthState, AuthMode> authModes, ArrayList<ConnectionAware> list, RetryPolicy retryPolicy) {
        this.context = context;
        this.lock = lock;
        this.settings = settings;
        this.requestStates = requestStates;
        this.options = options;
        this.enabledRequests = enabledRequests;
        this.authModes = authModes;
        this.helper = helper;
        this.retryPolicy = retryPolicy;

        // Each listener is attached before the handler, condition and first state are created.
        for (ConnectionAware it : list) {
            it.attach(this);
        }

        handler = new StateHandler(this, looper);
        condition = lock.newCondition();
        // The initial DisconnectedState is created without a start() call, unlike the states
        // installed later.
        state = new DisconnectedState(this);
    }

    @GuardedBy("mLock")
    @Override
    public final <A extends ClientRequest.ApiClient, R extends ApiResult, T extends ClientCalls.Call<R, A>> T execute(@KeepAnnotation T request) {
        // The request is validated before the current state decides how to handle it.
        request.validate();
        return state.execute(request);
    }

    @GuardedBy("mLock")
    @Override
    public final <A extends ClientRequest.ApiClient, T extends ClientCalls.Call<? extends ApiResult, A>> T executeAsync(@KeepAnnotation T request) {
        request.validate();
        return state.executeAsync(request);
    }

    @GuardedBy("mLock")
    @Nullable
    @Override
    public final ConnectionResult getResult(@KeepAnnotation ClientRequest<?> request) {
        ClientRequest.ClientKey<?> key = request.getKey();
        if (requestStates.containsKey(key)) {
            // A connected client reports SUCCESS; otherwise only a cached result
            // is returned, and null means the key is unknown or has no result yet.
            if (requestStates.get(key).isConnected()) {
                return ConnectionResult.SUCCESS;
            }
            if (resultCache.containsKey(key)) {
                return resultCache.get(key);
            }
        }
        return null;
    }

    @GuardedBy("mLock")
    @Override
    public final void onConnectionClosed() {
        // The cache is cleared only when the state reports that the close took effect.
        if (state.onConnectionClosed()) {
            resultCache.clear();
        }
    }

    public final void sendStateTask(StateTask task) {
        // The task is carried as the message object, so it runs on the handler's looper thread
        // rather than the caller's.
        Message message = handler.obtainMessage(1, task);
        handler.sendMessage(message);
    }

    @GuardedBy("mLock")
    @Override
    public final void waitForReady() {
        state.waitForReady();
    }

    @GuardedBy("mLock")
    @Override
    public final ConnectionResult blockingConnect() {
        // The state may block here before the loop below checks whether a connection attempt is
        // running.
        waitForReady();
        // This loop only ends when connect(), reset() or setPendingResult() replaces the
        // ConnectingState and signals; a state that never leaves ConnectingState blocks here
        // forever.
        while (isConnecting()) {
            try {
                condition.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        // The ConnectedState set by reset() reports SUCCESS; any other final state
        // reports the stored pendingResult.
        if (!isConnected()) {
            // No stored failure means the attempt ended without a known cause.
            ConnectionResult result = pendingResult;
            if (result == null) {
                return new ConnectionResult(13, null);
            }
            return result;
        }
        return ConnectionResult.SUCCESS;
    }

    @GuardedBy("mLock")
    @Override
    public final ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        waitForReady();
        // Converts the timeout to a single nanosecond budget, for example 2 seconds becomes
        // 2,000,000,000.
        long toNanos = unit.toNanos(timeout);
        while (isConnecting()) {
            try {
                if (toNanos > 0L) {
                    // awaitNanos returns the time still left, so a wake-up while the state is
                    // still connecting loops again with a smaller budget, and a result of zero or
                    // less takes the timeout branch.
                    toNanos = condition.awaitNanos(toNanos);
                    continue;
                }
                // Timed out: close the pending attempt before reporting.
                onConnectionClosed();
                return new ConnectionResult(14, null);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        if (!isConnected()) {
            ConnectionResult result = pendingResult;
            if (result == null) {
                return new ConnectionResult(13, null);
            }
            return result;
        }
        return ConnectionResult.SUCCESS;
    }

    /**
     * Records why the attempt ended, then drops to DisconnectedState so waiters leave their loop
     * and return this result.
     */
    public final void setPendingResult(ConnectionResult connectionResult) {
        lock.lock();
        try {
            pendingResult = connectionResult;
            state = new DisconnectedState(this);
            state.start();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @GuardedBy("mLock")
    @Override
    public final void onConnectionLost() {
        // The cast holds because isConnected() has just confirmed the type of the state.
        if (isConnected()) {
            ((ConnectedState) this.state).disconnect();
        }
    }


    public final void connect() {
        lock.lock();
        try {
            // Each call builds a fresh ConnectingState; waiters that are woken keep waiting
            // because isConnecting() is now true.
            state = new ConnectingState(this, options, enabledRequests, settings, authModes, lock, context);
            state.start();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isConnected() {
        // Reads the volatile field without the lock, so the answer can change as soon as it is
        // returned.
        return this.state instanceof ConnectedState;
    }

    @Override
    public final boolean isConnecting() {
        return this.state instanceof ConnectingState;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        lock.lock();
        try {
            // Unlike the GuardedBy methods, this callback takes the lock itself before forwarding
            // to the state.
            state.onConnectionSuspended(i);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Intentionally empty; state changes are handled through the state objects instead.
     */
    @Override
    public final void onStateChanged() {
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // Nested output is indented two spaces past the given prefix; String.valueOf turns a null
        // prefix into the text null.
        String concat = String.valueOf(str).concat("  ");
        printWriter.append(str).append("mState=").println(this.state);
        for (ClientRequest<?> request : this.enabledRequests.keySet()) {
            printWriter.append(str).append(request.getName()).println(":");
            requestStates.get(request.getKey()).dump(concat, fileDescriptor, printWriter, strArr);
        }
    }


    @Override
    public final boolean canHandle(ErrorMapper errorMapper) {
        // Always false, so no ErrorMapper is handled by this manager.
        return false;
    }

    public final void sendException(RuntimeException runtimeException) {
        // Sends the exception to the handler thread as message code 2 rather than throwing it on
        // the caller's thread.
        Message message = handler.obtainMessage(2, runtimeException);
        handler.sendMessage(message);
    }

    @Override
    public final void onConnectionFailed(@KeepAnnotation ConnectionResult connectionResult, @KeepAnnotation ClientRequest<?> request, boolean enabled) {
        lock.lock();
        try {
            // The failure and its enabled flag are forwarded under the lock so the state can react
            // without racing a concurrent switch.
            this.state.onConnectionFailed(connectionResult, request, enabled);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Installs ConnectedState, so any blockingConnect waiter returns SUCCESS.
     */
    public final void reset() {
        lock.lock();
        try {
            // The helper is prepared before the state moves to ConnectedState and waiters
            // wake.
            this.helper.prepare();
            this.state = new ConnectedState(this);
            this.state.start();
            condition.signalAll();
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        lock.lock();
        try {
            this.state.onConnected(bundle);
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Static accessor for the shared lock.
     */
    public static Lock lockOf(ClientConnectionManager clientConnectionManager) {
        return clientConnectionManager.lock;
    }

    public static ConnectionState stateOf(ClientConnectionManager clientConnectionManager) {
        // Returns the volatile state without taking the lock.
        return clientConnectionManager.state;
    }
}
