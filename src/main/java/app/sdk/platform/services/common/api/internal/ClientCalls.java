/*
 * Holds the pending-call type that connections hand to clients. A Call records the key of the
 * client it targets. The connection runs it by passing that client to run, and setResult(Status)
 * lets the connection fail it; result delivery and looper handling come from BasePendingResult.
 */
package app.sdk.platform.services.common.api.internal;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.sdk.platform.services.common.api.ApiKey;
import app.sdk.platform.services.common.api.Result;

/**
 * Only a container; Call is its sole member.
 */
public final class ClientCalls {
    /** A pending call on the client registered under its key. */
    public abstract static class Call<R extends Result, A extends ApiKey.ApiClient> extends BasePendingResult<R> {
        /**
         * Fixed at construction; getApiKey lets the connection pick the client registered under
         * this key.
         */
        private final ApiKey.AnyClientKey<?> key;

        public Call(ApiKey.AnyClientKey<?> key, Looper looper) {
            // The pending result delivers its callbacks on this looper.
            super(looper);
            this.key = key;
        }

        public final ApiKey.AnyClientKey<?> getApiKey() {
            return key;
        }

        /** Fails the call with the status. */
        public final void setResult(Status status) {
            // forceFailureUnlessReady leaves a call that already has its result unchanged;
            // otherwise the status becomes its failure result.
            forceFailureUnlessReady(status);
        }

        /**
         * Subclasses issue the request on the given client; ClientHolder invokes this directly on
         * the caller's thread.
         */
        public abstract void run(A client);
    }
}
