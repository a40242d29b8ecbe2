package app.tasks.continuation;

import java.util.concurrent.Executor;

/**
 * Read side of a result that completes later: successful with a result, failed with an exception,
 * or canceled. Listeners and continuations run once the task completes.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * Throws CancellationException for a canceled task, WrappedException carrying the failure for
     * a failed one, and IllegalStateException while the task is not complete.
     */
    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    /** The listener runs on the main thread. */
    public abstract Task<TResult> addCompletionListener(OnCompleteListener<TResult> listener);

    /** The continuation runs on the main thread; its value completes the returned task. */
    public abstract <R> Task<R> continueWith(Continuation<TResult, R> continuation);

    /** The continuation runs on the main thread; the task it returns completes the returned task. */
    public abstract <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation);

    /** Like continueWithTask, but the continuation gets the result and runs only on success. */
    public abstract <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation);
}
