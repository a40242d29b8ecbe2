/*
 * A once-only completable task whose state fields are read and written under lock. Each trySet
 * method marks the task complete inside the lock, returns false if it already was, and drains the
 * listener queue only after the lock is released. setResult and setException turn that false into
 * IllegalStateException. All listener and continuation methods go through add, and each
 * continuation method returns a new TaskCompletionSource that it hands to the queued listener.
 */
package app.tasks.continuation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * The task that its producer completes: once only, with a result, an exception or a cancel.
 * Listeners wait in a ListenerQueue that is drained on completion, and at once when added later.
 */
public class TaskCompletionSource<TResult> extends Task<TResult> {
    /**
     * Guards the four state fields; the listener queue is used outside it.
     */
    public final Object lock = new Object();
    public final ListenerQueue<TResult> listeners = new ListenerQueue<>();
    @GuardedBy("lock")
    public boolean complete;
    @GuardedBy("lock")
    public boolean canceled;
    @GuardedBy("lock")
    public TResult result;
    @GuardedBy("lock")
    public Exception exception;

    public TaskCompletionSource() {
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A task that failed with an exception, was canceled or is still incomplete reports
            // false.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final TResult getResult() {
        // The checks run in order: incomplete, then canceled, then failed. A failed task therefore
        // throws WrappedException carrying its exception.
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new WrappedException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * The first outcome stands; a second setResult throws instead of overwriting it.
     */
    public final void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void setException(Exception exception) {
        if (!trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
        }
        // Draining after leaving the synchronized block keeps listener dispatch outside the lock.
        listeners.drain(this);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.exception = exception;
        }
        listeners.drain(this);
        return true;
    }

    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.drain(this);
        return true;
    }

    private Task<TResult> add(QueuedListener<TResult> listener) {
        // The listener is queued before complete is checked. A completion that lands between the
        // two steps either drains this listener itself or is seen here, and this call then drains.
        listeners.addListener(listener);
        synchronized (lock) {
            if (!complete) {
                return this;
            }
        }
        // The task finished before or during queueing, so drain here to dispatch the new listener.
        listeners.drain(this);
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return add(new SuccessOnlyListener<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        return add(new FilteredCompletionListener<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(new CanceledOnlyListener<TResult>(executor, listener));
    }

    @Override
    public final Task<TResult> addCompletionListener(OnCompleteListener<TResult> listener) {
        return add(new CancellableListener<TResult>(TaskExecutors.mainThread, listener));
    }

    @Override
    public final <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        // The new task is returned at once, still incomplete, and is handed to the queued listener
        // together with the continuation.
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        add(new ContinueWithListener<TResult, R>(TaskExecutors.mainThread, continuation, next));
        return next;
    }

    @Override
    public final <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        add(new ContinueWithTaskListener<TResult, R>(TaskExecutors.mainThread, continuation, next));
        return next;
    }

    @Override
    public final <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        add(new OnSuccessTaskListener<TResult, R>(TaskExecutors.mainThread, continuation, next));
        return next;
    }
}
