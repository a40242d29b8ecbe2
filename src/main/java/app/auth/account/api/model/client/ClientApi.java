/*
 * Defines the client contract of an API and the abstract builder that creates one from a context,
 * a looper, client settings, API options and the two connection callbacks.
 */
package app.auth.account.api.model.client;

import android.content.Context;
import android.os.Looper;

import app.auth.account.api.model.response.ClientSettings;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The client of an API and the builder that makes it.
 */
public final class ClientApi {
    /**
     * Private, so the holder is never instantiated.
     */
    private ClientApi() {
    }

    /** A client that connects to its remote service and disconnects from it. */
    public interface Client {
        void connect();

        void disconnect();
    }

    /**
     * Subclasses supply the concrete client; this class keeps no state.
     */
    public abstract static class ClientBuilder {
        /** Builds the client from the context, looper, settings, the API's options and both callbacks. */
        public abstract Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                                              GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                              GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener);
    }
}
