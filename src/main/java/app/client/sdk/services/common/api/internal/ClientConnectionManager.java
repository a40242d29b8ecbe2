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
import support.annotation.Nullable;

/**
 * Manages a client connection.
 */
public final class ClientConnectionManager implements ConnectionCallbacks, ConnectionListener {

    public final Lock version;
    public final Condition type;
    public final Context bundle;
    public int retryCount;

    public final RemoteAnalyticsService handler;
    public final ConnectionHelper helper;
    public final Map<ClientRequest<?>, Boolean> enabledRequests;
    public final ConnectionOptions options;
    public final ConnectionSettings settings;
    public final Map<ClientRequest.ClientKey<?>, ClientRequest.Client> requestStates;
    public final ClientRequest.ClientBuilder<? extends AuthState, AuthMode> authModes;
    public final RetryPolicy retryPolicy;
    public final Map<ClientRequest.ClientKey<?>, ConnectionResult> resultCache = new HashMap<>();

    /**
     * Volatile because isErrorState() and bundle() read it without taking the lock.
     */
    public volatile ConnectionState state;

    public ConnectionResult pendingResult = null;

    public ClientConnectionManager(Context bundle, ConnectionHelper helper, Lock lock, Looper looper, ConnectionSettings settings, Map<ClientRequest.ClientKey<?>, ClientRequest.Client> requestStates, ConnectionOptions options, Map<ClientRequest<?>, Boolean> enabledRequests, ClientRequest.ClientBuilder<? extends AuthState, AuthMode> authModes, ArrayList<ConnectionAware> list, RetryPolicy retryPolicy) {
        this.bundle = bundle;
        version = lock;
        this.settings = settings;
        this.requestStates = requestStates;
        this.options = options;
        this.enabledRequests = enabledRequests;
        this.authModes = authModes;
        this.helper = helper;
        this.retryPolicy = retryPolicy;

        // attach runs before handler, the condition and state are assigned, so it must not use
        // them yet.
        for (ConnectionAware it : list) {
            it.attach(this);
        }

        handler = new RemoteAnalyticsService(this, looper);
        type = lock.newCondition();
        state = new CallableResultWrapper(this);
    }

    @GuardedBy("mLock")
    @Override
    public final <A extends ClientRequest.ApiClient, R extends ApiResult, T extends EntityBase.Builder<R, A>> T execute(@KeepAnnotation T request) {
        request.validate();
        return state.execute(request);
    }

    @GuardedBy("mLock")
    @Override
    public final <A extends ClientRequest.ApiClient, T extends EntityBase.Builder<? extends ApiResult, A>> T executeAsync(@KeepAnnotation T request) {
        request.validate();
        return state.executeAsync(request);
    }

    @GuardedBy("mLock")
    @Nullable
    @Override
    public final ConnectionResult getResult(@KeepAnnotation ClientRequest<?> request) {
        ClientRequest.ClientKey<?> key = request.getKey();
        if (requestStates.containsKey(key)) {
            // An ErrorResponseCreator client state reports SUCCESS; otherwise only a cached result
            // is returned, and null means the key is unknown or has no result yet.
            if (requestStates.get(key).isErrorState()) {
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

    public final void sendHitParams(HitParams hitParams) {
        // The message code 1 is handled on the looper passed to the constructor, not on the
        // calling thread.
        Message message = handler.obtainMessage(1, hitParams);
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
        waitForReady();
        // This loop only ends when connect(), reset() or setPendingResult() replaces the
        // Experimental state and signals; a state that never leaves Experimental blocks here
        // forever.
        while (bundle()) {
            try {
                // Awaiting needs the caller to hold the lock from lockOf(), as @GuardedBy says;
                // await releases it and takes it back before returning.
                type.await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller still sees it; the result is 15,
                // never a pending result.
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }
        // The ErrorResponseCreator state set by reset() reports SUCCESS; any other final state
        // reports the stored pendingResult.
        if (!isErrorState()) {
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
        // For example, 2 SECONDS gives 2,000,000,000 ns. TimeUnit saturates to Long.MAX_VALUE, and
        // a timeout of zero or less times out at once if still connecting.
        long toNanos = unit.toNanos(timeout);
        while (bundle()) {
            try {
                if (toNanos > 0L) {
                    // awaitNanos returns the nanoseconds left, so repeated wakeups without a state
                    // change still respect the first deadline.
                    toNanos = type.awaitNanos(toNanos);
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
        if (!isErrorState()) {
            ConnectionResult result = pendingResult;
            if (result == null) {
                return new ConnectionResult(13, null);
            }
            return result;
        }
        return ConnectionResult.SUCCESS;
    }

    public final void setPendingResult(ConnectionResult connectionResult) {
        version.lock();
        try {
            // pendingResult is written before the state swap and signal, under the same lock, so
            // woken waiters read the new value.
            pendingResult = connectionResult;
            state = new CallableResultWrapper(this);
            state.start();
            type.signalAll();
        } finally {
            version.unlock();
        }
    }

    @GuardedBy("mLock")
    @Override
    public final void onConnectionLost() {
        if (isErrorState()) {
            ((ErrorResponseCreator) this.state).type();
        }
    }


    public final void connect() {
        version.lock();
        try {
            state = new Experimental(this, options, enabledRequests, settings, authModes, version, bundle);
            state.start();
            type.signalAll();
        } finally {
            version.unlock();
        }
    }

    @Override
    public final boolean isErrorState() {
        return this.state instanceof ErrorResponseCreator;
    }

    @Override
    public final boolean bundle() {
        return this.state instanceof Experimental;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        version.lock();
        try {
            state.onConnectionSuspended(i);
        } finally {
            version.unlock();
        }
    }

    @Override
    public final void onStateChanged() {
    }

    @Override
    public final void type(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // String.valueOf keeps a null prefix from throwing; nested entries are indented two more
        // spaces.
        String concat = String.valueOf(str).concat("  ");
        printWriter.append(str).append("mState=").println(this.state);
        for (ClientRequest<?> request : this.enabledRequests.keySet()) {
            printWriter.append(str).append(request.getName()).println(":");
            // Every enabled request's key must be in requestStates, or this lookup returns null
            // and the dump fails.
            requestStates.get(request.getKey()).type(concat, fileDescriptor, printWriter, strArr);
        }
    }


    @Override
    public final boolean canHandle(ErrorMapper errorMapper) {
        return false;
    }

    public final void sendException(RuntimeException runtimeException) {
        // Code 2 marks an exception message for the same handler.
        Message message = handler.obtainMessage(2, runtimeException);
        handler.sendMessage(message);
    }

    @Override
    public final void setEnabled(@KeepAnnotation ConnectionResult connectionResult, @KeepAnnotation ClientRequest<?> request, boolean enabled) {
        version.lock();
        try {
            this.state.setEnabled(connectionResult, request, enabled);
        } finally {
            version.unlock();
        }
    }

    public final void reset() {
        version.lock();
        try {
            // The helper is prepared before the state moves to ErrorResponseCreator and waiters
            // wake.
            this.helper.prepare();
            this.state = new ErrorResponseCreator(this);
            this.state.start();
            type.signalAll();
        }
        finally {
            version.unlock();
        }
    }

    @Override
    public final void saveState(@Nullable Bundle bundle) {
        version.lock();
        try {
            this.state.saveState(bundle);
        }
        finally {
            version.unlock();
        }
    }

    public static Lock lockOf(ClientConnectionManager clientConnectionManager) {
        return clientConnectionManager.version;
    }

    public static ConnectionState stateOf(ClientConnectionManager clientConnectionManager) {
        return clientConnectionManager.state;
    }
}
