/*
 * Holds one result and one callback under a private lock. Whichever of setResult and
 * setResultCallback comes second calls the callback, and that call is made outside the lock.
 */
package app.auth.account.api.model.call;

import app.auth.account.api.model.Results;

/**
 * The pending result of an API call: the callback hears the result once it is set, or at once if
 * it already is.
 */
public class PendingCall<R extends CallResult> extends Results.PendingResult<R> {
    private final Object lock = new Object();
    private R result;
    private Results.ResultCallback<? super R> callback;

    @Override
    public void setResultCallback(Results.ResultCallback<? super R> callback) {
        // A new callback replaces the old one; if the result is already set, it fires at once, so
        // a late registration still hears it.
        R ready;
        synchronized (lock) {
            this.callback = callback;
            ready = result;
        }
        if (ready != null) {
            callback.onResult(ready);
        }
    }

    /** Sets the result once; later results are dropped. */
    public void setResult(R result) {
        Results.ResultCallback<? super R> listener;
        synchronized (lock) {
            // A null result is not recorded, so a later non-null result still gets through.
            if (this.result != null) {
                return;
            }
            this.result = result;
            listener = callback;
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
