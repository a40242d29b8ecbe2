/*
 * Renaming layer over TaskProducer: getTask, onResult and cancel delegate to getTaskSource,
 * setResult and trySetException on the same completion source.
 */
package app.tasks.continuation;

/**
 * The completion source under the name that the API and lifecycle code use.
 */
public class TaskOwner<TResult> extends TaskProducer<TResult> {

    public Task<TResult> getTask() {
        return getTaskSource();
    }

    /**
     * Delegates to the non-try setResult, so unlike cancel it reports nothing back.
     */
    public void onResult(TResult result) {
        setResult(result);
    }

    /**
     * Fails the task with the given exception unless it is already complete.
     */
    public boolean cancel(Exception exception) {
        return trySetException(exception);
    }
}
