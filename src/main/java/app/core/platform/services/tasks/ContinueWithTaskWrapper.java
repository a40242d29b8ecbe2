package app.core.platform.services.tasks;

import java.util.concurrent.Executor;

import app.tasks.continuation.CancellableTask;
import app.tasks.continuation.Continuation;

/** Runs a continuation that returns a task; that task's outcome completes the continuation task. */
final class ContinueWithTaskWrapper<TResult, TContinuationResult> implements CancellableTask<TResult> {
    private final Executor executor;
    private final Continuation<TResult, app.tasks.continuation.Task<TContinuationResult>> continuation;
    private final TaskImpl<TContinuationResult> continuationTask;

    ContinueWithTaskWrapper(Executor executor,
            Continuation<TResult, app.tasks.continuation.Task<TContinuationResult>> continuation,
            TaskImpl<TContinuationResult> continuationTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.continuationTask = continuationTask;
    }

    @Override
    public void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void start(app.tasks.continuation.Task<TResult> task) {
        executor.execute(() -> TaskRelay.follow(() -> continuation.apply(task), continuationTask));
    }
}
