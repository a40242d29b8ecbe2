package app.core.platform.services.tasks;

import java.util.concurrent.Executor;

import app.tasks.continuation.CancellableTask;
import app.tasks.continuation.ContainerRefresher;

/**
 * Runs a continuation on the result of a successful task; a failed or canceled task passes its
 * outcome on, and the task the continuation returns completes the continuation task.
 */
final class ResultContinuationWrapper<TResult, TContinuationResult> implements CancellableTask<TResult> {
    private final Executor executor;
    private final ContainerRefresher<TResult, TContinuationResult> continuation;
    private final TaskImpl<TContinuationResult> continuationTask;

    ResultContinuationWrapper(Executor executor, ContainerRefresher<TResult, TContinuationResult> continuation,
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
        executor.execute(() -> TaskRelay.follow(() -> continuation.then(task.getResult()), continuationTask));
    }
}
