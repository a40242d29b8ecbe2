/*
 * Declares what a client of remote services must offer. It can connect plainly or blocking, with
 * an optional timeout, and it can report its state as a whole or per API. It keeps connection
 * callbacks and failure listeners and takes API calls to run once connected. The nested Builder
 * does not make a client: it only produces client settings from a context's package name and class
 * name.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import android.content.Context;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.call.impl.CallImplementation;
import app.auth.account.api.model.response.ClientSettingsImpl;
import app.platform.mobile.services.common.api.ClientApi;
import app.platform.mobile.services.common.api.PendingResult;
import support.ui.app.ConfigOptions;

/** A client that connects to the remote services of the companion app and reports on its connection. */
public abstract class GoogleApiClient {

    /** Told when the client connects and when the connection is suspended. */
    public interface ConnectionCallbacks {
        /**
         * Receives a bundle whose content is up to the implementation.
         */
        void onConnected(Bundle connectionHint);

        /**
         * The cause is an int code supplied by the implementation.
         */
        void onConnectionSuspended(int cause);
    }

    /** Told when a connection attempt fails. */
    public interface OnConnectionFailedListener {
        /**
         * The result describes why the attempt failed.
         */
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Returns no outcome, unlike blockingConnect; a caller learns the outcome through the
     * registered callbacks and listeners.
     */
    public abstract void connect();

    /**
     * Ends the connection that connect or blockingConnect set up.
     */
    public abstract void disconnect();

    /** Connects and waits for the outcome. */
    public abstract ConnectionResult blockingConnect();

    /** Connects and waits at most the given time for the outcome. */
    public abstract ConnectionResult blockingConnect(long timeout, TimeUnit unit);

    /** The outcome of connecting the given API. */
    public abstract ConnectionResult getConnectionResult(ClientApi<?> api);

    /** Whether the given API is connected. */
    public abstract boolean hasConnectedApi(ClientApi<?> api);

    public abstract void stopAutoManage(ConfigOptions configOptions);

    /** Clears the default account; the result tells when it is done. */
    public abstract PendingResult<Status> clearDefaultAccountAndReconnect();

    /** Whether the client is connected. */
    public abstract boolean isConnected();

    /** Whether the client is connecting. */
    public abstract boolean isConnecting();

    /** Disconnects and connects again. */
    public abstract void reconnect();

    /**
     * Takes the same parameters as the platform's dump methods and writes state to the writer.
     */
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /** Whether the connection callbacks are registered. */
    public abstract boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener);

    /** Registers connection callbacks. */
    public abstract void registerConnectionCallbacks(ConnectionCallbacks listener);

    /** Unregisters connection callbacks. */
    public abstract void unregisterConnectionCallbacks(ConnectionCallbacks listener);

    /** Whether the failure listener is registered. */
    public abstract boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener);

    /** Registers a failure listener. */
    public abstract void registerConnectionFailedListener(OnConnectionFailedListener listener);

    /** Unregisters a failure listener. */
    public abstract void unregisterConnectionFailedListener(OnConnectionFailedListener listener);

    /** Hands an API call to the client, which runs it once connected; the call is its own pending result. */
    public abstract <C, T extends CallImplementation.ApiCall<?, C>> T enqueue(T call);

    /** Builds the client settings of a client for the given context. */
    public static final class Builder {
        /**
         * Kept so that buildClientSettings can read the package name and class at build time.
         */
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Settings with no account and no scopes, named after the app's package and the context's class. */
        public ClientSettingsImpl buildClientSettings() {
            // Only the package name and the context's class name are set, so everything else in
            // the settings keeps the builder's defaults; an activity gives its own fully qualified
            // class name.
            return new ClientSettingsImpl.Builder().packageName(context.getPackageName()).contextClassName(context.getClass().getName()).build();
        }
    }
}
