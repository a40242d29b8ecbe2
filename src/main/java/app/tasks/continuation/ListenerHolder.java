package app.tasks.continuation;

/**
 * Receives a task once it completes, whatever the outcome.
 */
public interface ListenerHolder<TResult> {
    void onComplete(Task<TResult> task);
}
