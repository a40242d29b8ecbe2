/*
 * Defines the base of calls on connected clients: each call carries the key of the client it needs
 * and runs once a connection state hands it that client.
 */
package app.client.sdk.services.common.api.internal;

import app.client.sdk.services.common.api.ApiResult;
import app.client.sdk.services.common.api.ClientRequest;

public final class ClientCalls {
    /** A call on the client registered under its key. */
    public abstract static class Call<R extends ApiResult, A extends ClientRequest.ApiClient> {
        private final ClientRequest.ClientKey<?> key;

        public Call(ClientRequest.ClientKey<?> key) {
            this.key = key;
        }

        public final ClientRequest.ClientKey<?> getKey() {
            return key;
        }

        /**
         * Only a null key is refused; nothing checks that a client is registered under the key.
         */
        public final void validate() {
            if (key == null) {
                throw new IllegalArgumentException("A call needs the key of its client.");
            }
        }

        /**
         * Receives the client that ConnectedState looks up under getKey().
         */
        public abstract void run(A client);
    }
}
