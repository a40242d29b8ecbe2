/*
 * A GoogleApiClient whose every method throws UnsupportedOperationException with one message fixed
 * at construction; it keeps no connection state and calls nothing else. Any use fails at the first
 * call, whatever the order of calls, and the message is all a caller gets to tell why.
 */
package app.platform.mobile.services.common.api.internal;

import app.auth.account.api.model.call.impl.CallImplementation;
import app.api.internal.common.service.manager.ConnectionResult;
import app.platform.mobile.services.common.api.ClientApi;
import app.platform.mobile.services.common.api.PendingResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import support.annotations.KeepAnnotation;
import support.ui.app.ConfigOptions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * A client that supports no operation; every call throws with the stored message.
 */
public class UnsupportedApiClient extends GoogleApiClient {
    /**
     * Used as the message of every UnsupportedOperationException this class throws, so it should
     * say which client or build this is.
     */
    public final String message;

    public UnsupportedApiClient(final String message) {
        // A null message is stored as given, and every exception then has a null message.
        this.message = message;
    }

    @Override
    @KeepAnnotation
    public ConnectionResult getConnectionResult(@KeepAnnotation final ClientApi<?> api) {
        // Throws rather than returning a failed ConnectionResult, so no result describes the
        // missing API.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public <C, T extends CallImplementation.ApiCall<?, C>> T enqueue(final T call) {
        // Throws before the call is used, so the call never runs and never gets a result.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public ConnectionResult blockingConnect(final long timeout, @KeepAnnotation final TimeUnit unit) {
        // Throws at once instead of waiting out the timeout.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void stopAutoManage(@KeepAnnotation final ConfigOptions configOptions) {
        // Throws before doing anything, so teardown code that stops auto-management fails here as
        // well.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        // No PendingResult is made, so there is no status for a caller to await.
        throw new UnsupportedOperationException(message);
    }

    /**
     * Status queries throw rather than return false, so they cannot be used to test for this
     * client.
     */
    @Override
    public boolean isConnected() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnectionCallbacksRegistered(@KeepAnnotation final GoogleApiClient.ConnectionCallbacks listener) {
        // Listener checks throw instead of answering, as the status queries do.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void reconnect() {
        // Throws just as connect does.
        throw new UnsupportedOperationException(message);
    }

    /**
     * Connecting throws instead of doing nothing, so code that connects without checking fails on
     * the first call rather than later.
     */
    @Override
    public void connect() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void registerConnectionCallbacks(@KeepAnnotation final GoogleApiClient.ConnectionCallbacks listener) {
        // Registration throws before storing anything, so a listener passed here is never called.
        throw new UnsupportedOperationException(message);
    }

    /**
     * Disconnect throws too, so cleanup code that always disconnects must not be handed this
     * client.
     */
    @Override
    public void disconnect() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void registerConnectionFailedListener(@KeepAnnotation final GoogleApiClient.OnConnectionFailedListener listener) {
        // The same holds for connection-failed listeners.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnecting() {
        // Throws like isConnected, so connection state cannot be polled.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void unregisterConnectionFailedListener(@KeepAnnotation final GoogleApiClient.OnConnectionFailedListener listener) {
        // Unregistering throws too, so code that pairs register and unregister fails at whichever
        // call comes first.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean hasConnectedApi(@KeepAnnotation final ClientApi<?> api) {
        // Throws for every api rather than answering false.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void unregisterConnectionCallbacks(@KeepAnnotation final GoogleApiClient.ConnectionCallbacks listener) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Even the dump call throws, so a diagnostic dump that includes this client stops at it.
     */
    @Override
    public void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public ConnectionResult blockingConnect() {
        // The form without arguments throws at once, just like the timed one.
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(@KeepAnnotation final GoogleApiClient.OnConnectionFailedListener listener) {
        // Throws like the other listener checks.
        throw new UnsupportedOperationException(message);
    }
}
