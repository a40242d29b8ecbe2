/*
 * Defines the call object that connection states dispatch. ConnectedState finds the registered
 * client through getKey, then either passes it to execute, which hands it to the subclass's run,
 * or records a status instead.
 */
package app.platform.services.sdk.common.api.connection;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import app.platform.services.sdk.common.api.ApiResult;
import app.platform.services.sdk.common.api.ConnectionApi;

public final class ClientCalls {
    /** A call on the client registered under its key; it runs once, or fails with a status. */
    public abstract static class Call<R extends ApiResult, A extends ConnectionApi.ClientType> {
        private final ConnectionApi.ClientKey<A> key;
        /**
         * Null until setStatus; ConnectedState.dispatch sets it only on a call it holds back.
         */
        public Status status;

        public Call(ConnectionApi.ClientKey<A> key) {
            this.key = key;
        }

        public final ConnectionApi.ClientKey<A> getKey() {
            return key;
        }

        @SuppressWarnings("unchecked")
        public final void execute(ConnectionApi.ClientType client) throws DeadObjectException {
            // The cast is unchecked; a client of the wrong type fails with ClassCastException when
            // a subclass's run receives it.
            run((A) client);
        }

        protected abstract void run(A client) throws DeadObjectException;

        public final void setStatus(Status status) {
            this.status = status;
        }
    }
}
