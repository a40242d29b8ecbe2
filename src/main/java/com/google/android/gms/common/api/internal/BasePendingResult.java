/*
 * Implements a set-once result guarded by one lock. setResult stores the result and derives a
 * status; deliver then hands the status to queued listeners, the result to the callback and this
 * object to the release listener, all outside the lock. cancel and forceFailureUnlessReady
 * complete it through the same setResult path using createFailedResult, so a result arriving later
 * is dropped. The constructors keep neither client nor looper, so delivery always runs on the
 * thread that completes the result, or on the caller's thread for listeners added afterwards.
 */
package com.google.android.gms.common.api.internal;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import app.api.internal.ResultCallback;
import app.api.internal.Result;
import app.platform.mobile.services.common.api.PendingResult;

/**
 * A pending result that its producer sets once. Status listeners learn its status, the result
 * callback gets the result, and the release listener is told once the result is delivered. A
 * cancel or a forced failure completes it with the failed result that the subclass makes.
 */
public abstract class BasePendingResult<R> extends PendingResult<R> {

    /** Told when a pending result has delivered its result. */
    public interface ReleaseListener {
        void onReleased(BasePendingResult<?> result);
    }

    /**
     * Guards every mutable field below.
     */
    private final Object lock = new Object();
    private final List<StatusListener> statusListeners = new ArrayList<>();
    private ResultCallback<? super R> resultCallback;
    private ReleaseListener releaseListener;
    private R result;
    private Status status;
    private boolean canceled;

    /**
     * The client is not kept.
     */
    protected BasePendingResult(GoogleApiClient client) {
    }

    /**
     * The looper is not kept, so delivery does not move to its thread.
     */
    protected BasePendingResult(Looper looper) {
    }

    /** The result handed out when this fails or is canceled before a result is set. */
    protected abstract R createFailedResult(Status status);

    public final boolean isReady() {
        synchronized (lock) {
            // A set status, not a set result, marks completion, because the result itself may be
            // null.
            return status != null;
        }
    }

    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /** Sets the result once; a result set after a cancel or a failure is dropped. */
    public final void setResult(R result) {
        synchronized (lock) {
            if (status != null) {
                return;
            }
            this.result = result;
            // A Result supplies its own status; anything else, null included, counts as success
            // with code 0.
            status = result instanceof Result ? ((Result) result).getStatus() : new Status(0);
        }
        // Delivery runs after the lock is released, so listeners and callbacks run without holding
        // it.
        deliver();
    }

    private void deliver() {
        List<StatusListener> listeners;
        ResultCallback<? super R> callback;
        ReleaseListener release;
        synchronized (lock) {
            // Listeners are copied and cleared so each fires once; any added later see a set
            // status and are called directly in addStatusListener.
            listeners = new ArrayList<>(statusListeners);
            statusListeners.clear();
            callback = resultCallback;
            release = releaseListener;
        }
        for (StatusListener listener : listeners) {
            // status is read without the lock; it is safe because it is set before deliver and
            // setResult never changes it again.
            listener.onComplete(status);
        }
        if (callback != null) {
            callback.onResult(result);
        }
        if (release != null) {
            release.onReleased(this);
        }
    }

    /** Fails this with the given status unless it already has a result. */
    public final void forceFailureUnlessReady(Status status) {
        // The check and the set are not one step, but setResult checks status again under the
        // lock, so a real result that arrives first is kept.
        if (!isReady()) {
            setResult(createFailedResult(status));
        }
    }

    @Override
    public void cancel() {
        synchronized (lock) {
            // Cancelling a completed result does nothing.
            if (status != null) {
                return;
            }
            canceled = true;
        }
        // If the failed result is a Result carrying the given status, listeners see code 13;
        // otherwise setResult records code 0.
        setResult(createFailedResult(Status.RESULT_CANCELED));
    }

    @Override
    public final void addStatusListener(StatusListener listener) {
        Status done;
        synchronized (lock) {
            // The status is read under the lock so a listener is either queued or called, never
            // both and never neither.
            done = status;
            if (done == null) {
                statusListeners.add(listener);
            }
        }
        if (done != null) {
            // Called outside the lock, on the caller's thread.
            listener.onComplete(done);
        }
    }

    /** Sets the callback that gets the result; a result already set goes to it at once. */
    public final void setResultCallback(ResultCallback<? super R> callback) {
        R done = null;
        synchronized (lock) {
            resultCallback = callback;
            // A null callback just clears the slot; before completion the callback waits for
            // deliver.
            if (status == null || callback == null) {
                return;
            }
            done = result;
        }
        // A result that is already set goes to the new callback at once, on the caller's thread.
        callback.onResult(done);
    }

    /** The result callback, or null. */
    public final Object getResultCallback() {
        synchronized (lock) {
            return resultCallback;
        }
    }

    /**
     * The release listener is read only in deliver, so one set after completion is never called.
     */
    public final void setReleaseListener(ReleaseListener listener) {
        synchronized (lock) {
            releaseListener = listener;
        }
    }
}
