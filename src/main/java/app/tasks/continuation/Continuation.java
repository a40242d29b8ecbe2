/*
 * Callback contract that ContinueWithListener and ContinueWithTaskListener use to map a finished
 * task to the next value.
 */
package app.tasks.continuation;

/**
 * Turns a completed task into a value; an exception it throws fails the resulting task.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult apply(Task<TResult> task) throws Exception;
}
