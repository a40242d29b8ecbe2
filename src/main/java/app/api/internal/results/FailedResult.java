/*
 * A result that is already finished: each added listener is called at once, on the calling thread,
 * with the stored status, and cancel does nothing.
 */
package app.api.internal.results;

import com.google.android.gms.common.api.Status;

import app.api.internal.AbstractPendingResult;

/** A task that has already failed with the given status. */
public final class FailedResult<S> extends AbstractPendingResult<S> {
    public final Status status;

    public FailedResult(Status status) {
        this.status = status;
    }

    @Override
    public void addStatusListener(StatusListener listener) {
        listener.onComplete(status);
    }

    @Override
    public void cancel() {
    }
}
