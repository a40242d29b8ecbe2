/*
 * Listener that applies a task-returning continuation to a finished task and lets TaskRelay
 * complete the continuation task with that task's outcome.
 */
package app.core.platform.services.tasks;

import java.util.concurrent.Executor;

import app.tasks.continuation.Continuation;

/** Runs a continuation that returns a task; that task's outcome completes the continuation task. */
final class ContinueWithTaskWrapper<TResult, TContinuationResult> extends ContinueWithWrapper<TResult, TContinuationResult> {

    ContinueWithTaskWrapper(Executor executor,
            Continuation<TResult, app.tasks.continuation.Task<TContinuationResult>> continuation,
            TaskImpl<TContinuationResult> continuationTask) {
        // The continuation receives the finished task whatever its outcome, because this step has
        // no cancel check.
        super(executor, task -> TaskRelay.follow(() -> continuation.apply(task), continuationTask));
    }
}
