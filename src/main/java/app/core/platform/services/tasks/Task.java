package app.core.platform.services.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

import app.tasks.continuation.SuccessContinuation;
import app.tasks.continuation.Continuation;
import app.tasks.continuation.FailureListener;
import app.tasks.continuation.OnSuccessListener;
import app.tasks.continuation.OnCompleteListener;
import app.tasks.continuation.OnCanceledListener;

/**
 * A task that also takes listeners without an executor (they run on the main thread) and
 * listeners scoped to an activity, which are dropped when that activity stops.
 */
public abstract class Task<TResult> extends app.tasks.continuation.Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(FailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, FailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(OnCanceledListener listener);

    public abstract Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation);

    /** The continuation gets the result and runs only on success; the task it returns completes the new task. */
    public abstract <R> Task<R> continueWith(SuccessContinuation<TResult, R> continuation);

    public abstract <R> Task<R> continueWith(Executor executor, SuccessContinuation<TResult, R> continuation);

    public abstract <R> Task<R> continueWithTask(Executor executor,
            Continuation<TResult, app.tasks.continuation.Task<R>> continuation);

    /** Rethrows a failure of the given type as it is; other failures come wrapped. */
    public abstract <X extends Throwable> TResult getResult(Class<X> type) throws X;

    @Override
    public final Task<TResult> addCompletionListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    @Override
    public final <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return continueWith(continuation);
    }
}
