/*
 * Ties an API call to the client type that runs it: ApiCall is a PendingCall that carries a
 * ClientKey and an API client. Its deliverResult feeds setResult, so the first delivered result
 * reaches the callback.
 */
package app.auth.account.api.model.call.impl;

import android.os.RemoteException;

import app.auth.account.api.model.call.CallResult;
import app.auth.account.api.model.call.PendingCall;
import app.auth.account.api.model.client.result.ResultSupport;

import com.google.android.gms.common.api.GoogleApiClient;

/** API calls that run against the client of their API. */
public final class CallImplementation {
    /**
     * Private, so the holder is never instantiated.
     */
    private CallImplementation() {
    }

    /** Names the client type of an API. */
    public static final class ClientKey<C> {
    }

    /**
     * A call of the API that the key names, made through the given API client; it runs against that
     * API's client and its result comes back through deliverResult(result).
     */
    public abstract static class ApiCall<R extends CallResult, C> extends PendingCall<R> implements ResultSupport.ResultHolder<R> {
        /**
         * Names the client type C that run receives.
         */
        public final ClientKey<C> clientKey;
        public final GoogleApiClient apiClient;

        public ApiCall(ClientKey<C> clientKey, GoogleApiClient apiClient) {
            this.clientKey = clientKey;
            this.apiClient = apiClient;
        }

        /** Sends the call to the connected client. */
        public abstract void run(C client) throws RemoteException;

        /**
         * Goes through setResult, so only the first non-null result counts.
         */
        @Override
        public void deliverResult(R result) {
            setResult(result);
        }
    }
}
