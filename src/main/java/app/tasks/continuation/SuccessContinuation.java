/*
 * Chaining contract: then maps a successful result to a follow-up task and may throw.
 */
package app.tasks.continuation;

/**
 * Turns the result of a successful task into the next task.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
