/*
 * Names an API of a connection and ties it to the key of its client and to a priority used when
 * choosing among failures. The priority lives in a nested Api object that the ApiKey constructor
 * creates, so every ApiKey owns exactly one. The nested interfaces describe the client side:
 * ApiClient is what calls run on, ClientDeclaration adds connect and sign-in flags, and Listener
 * types the sign-in client builder.
 */
package app.sdk.platform.services.common.api;

import java.util.function.Consumer;

import app.api.internal.common.service.manager.ConnectionResult;
import app.api.internal.common.service.manager.api.ServiceApi;

/**
 * An API of a connection: its name, the key of its client and its priority among failures (the
 * lowest value wins).
 */
public class ApiKey<O extends ServiceApi.Options> extends ServiceApi<O> {
    private final AnyClientKey<?> key;
    /**
     * Built once in the constructor and never replaced, so getApi always returns the same object.
     */
    private final Api api;

    /**
     * The name goes to the ServiceApi superclass; the key is stored unchecked and may be null.
     */
    public ApiKey(String name, AnyClientKey<?> key, int priority) {
        super(name);
        this.key = key;
        this.api = new Api(priority);
    }

    public AnyClientKey<?> getKey() {
        return key;
    }

    public Api getApi() {
        return api;
    }

    public static final class Api {
        private final int priority;

        /**
         * Package-private, so only code in this package, such as the ApiKey constructor, creates
         * one.
         */
        Api(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    /** The key a client is registered under. */
    public static final class AnyClientKey<C extends ApiClient> {
    }

    /** A client that calls run on. */
    public interface ApiClient {
    }

    /** The client of one API as declared to the connection; it connects on its own. */
    public interface ClientDeclaration extends ApiClient {
        boolean requiresSignIn();

        boolean isOptional();

        /** Starts connecting; the result goes to done. */
        void connect(Consumer<ConnectionResult> done);
    }

    /** Builds the sign-in client of a connection. */
    public interface Listener<T, O> {
    }
}
