/*
 * Pending-result contract: listeners are registered through addStatusListener and the result can
 * be aborted with cancel. Batch registers one listener on each task and cancels each task in turn.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;

/** A result that arrives later; status listeners are told its status once it is set or canceled. */
public abstract class AbstractPendingResult<R> {

    /** Told the status of a pending result once it completes. */
    public interface StatusListener {
        void onComplete(Status status);
    }

    public abstract void addStatusListener(StatusListener listener);

    public abstract void cancel();
}
