/*
 * Non-instantiable holder of Call, a pending result tied to a GoogleApiClient and labelled with
 * the ClientKey of the client it runs on. The key is set at construction and only read back, so
 * routing a call to its client depends on that key alone.
 */
package app.sdk.services.core.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.sdk.services.core.common.api.Service;

/** Calls made on the client of one API. */
public final class ApiCalls {
    /**
     * Private, so ApiCalls serves only as a namespace.
     */
    private ApiCalls() {
    }

    /** A pending result of a call, run on the client that its key names. */
    public abstract static class Call<R> extends BasePendingResult<R> {
        private final Service.ClientKey<?> clientKey;

        protected Call(Service.ClientKey<?> clientKey, GoogleApiClient client) {
            super(client);
            this.clientKey = clientKey;
        }

        /**
         * Final, so subclasses cannot report a key other than the one passed in.
         */
        public final Service.ClientKey<?> getClientKey() {
            return clientKey;
        }
    }
}
