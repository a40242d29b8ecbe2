package app.tasks.continuation;

/**
 * Receives the result of a successful task.
 */
public interface GenericListener<TResult> {
    void onSuccess(TResult result);
}
