/*
 * Pairs an API's name with the ClientKey its client is registered under, and declares the client
 * contract: a connection finds the Client by key, starts it with connect and learns the outcome
 * through the Callbacks.
 */
package app.client.sdk.services.common.api;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.api.internal.common.service.manager.ConnectionResult;

/**
 * An API that a connection serves: its name and the key its client is registered under.
 */
public final class ClientRequest<O> {
    private final String name;
    /**
     * Key into the manager's requestStates map; ConnectingState and ConnectedState use it to find
     * the client to connect or to run calls on.
     */
    private final ClientKey<?> key;

    public ClientRequest(String name, ClientKey<?> key) {
        this.name = name;
        this.key = key;
    }

    public ClientKey<?> getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    /** The key a client is registered under. */
    public static final class ClientKey<C extends Client> {
    }

    /** A client that calls run on. */
    public interface ApiClient {
    }

    /** The client of one API; it connects on its own and reports back to its connection. */
    public interface Client extends ApiClient {
        /** True while connected. */
        boolean isConnected();

        void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

        /** Starts connecting; the outcome goes to the callbacks. */
        void connect(Callbacks callbacks);

        void disconnect();

        /**
         * ConnectingState counts one answer per client, so each connect must end in exactly one of
         * these calls or the attempt never finishes.
         */
        interface Callbacks {
            void onConnected();

            void onConnectionFailed(ConnectionResult result);
        }
    }

    /** Builds the sign-in client of a connection. */
    public interface ClientBuilder<T, O> {
    }
}
