/*
 * Listener that passes a finished task's result to a success continuation and relays the returned
 * task's outcome through TaskRelay into the continuation task.
 */
package app.core.platform.services.tasks;

import java.util.concurrent.Executor;

import app.tasks.continuation.SuccessContinuation;

/**
 * Runs a continuation on the result of a successful task; a failed or canceled task passes its
 * outcome on, and the task the continuation returns completes the continuation task.
 */
final class ResultContinuationWrapper<TResult, TContinuationResult> extends ContinueWithWrapper<TResult, TContinuationResult> {

    ResultContinuationWrapper(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation,
            TaskImpl<TContinuationResult> continuationTask) {
        // getResult runs inside the callable, so anything it throws is caught by TaskRelay.follow
        // and completes the continuation task.
        super(executor, task -> TaskRelay.follow(() -> continuation.then(task.getResult()), continuationTask));
    }
}
