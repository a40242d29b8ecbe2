/*
 * Holds the types through which an API call's result travels: a PendingResult hands a
 * status-bearing Result to its ResultCallback, and StatusWrapper carries a failed status as an
 * ApiException.
 */
package app.auth.account.api.model;

import app.api.internal.ApiException;

import com.google.android.gms.common.api.Status;

/**
 * Results of API calls, the pending results that deliver them and what a failed one becomes.
 */
public final class Results {
    /**
     * Private, so the holder is never instantiated; only its nested types are used.
     */
    private Results() {
    }

    /** The result of an API call; its status tells whether the call succeeded. */
    public interface Result extends app.api.internal.Result {
        Status getStatus();
    }

    /** Hears the result once it arrives. */
    public interface ResultCallback<R extends Result> {
        void onResult(R result);
    }

    /** A result that arrives later. */
    public abstract static class PendingResult<R extends Result> {
        /**
         * The callback takes a supertype of R, so a callback written for a broader Result type
         * also fits.
         */
        public abstract void setResultCallback(ResultCallback<? super R> callback);
    }

    /** A value that takes in the result it stands for. */
    public interface ResultValue<R extends Result> {
        void setResult(R result);
    }

    /** The exception of a failed status. */
    public static class StatusWrapper extends ApiException {
        public StatusWrapper(Status status) {
            super(status);
        }
    }
}
