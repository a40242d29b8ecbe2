package app.tasks.continuation;

/**
 * Receives a task once it completes, whatever the outcome.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
