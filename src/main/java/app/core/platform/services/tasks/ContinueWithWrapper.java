package app.core.platform.services.tasks;

import java.util.concurrent.Executor;

import app.tasks.continuation.CancellableTask;
import app.tasks.continuation.Continuation;
import app.tasks.continuation.WrappedException;

/** Runs a continuation on the finished task and completes the continuation task with its value. */
final class ContinueWithWrapper<TResult, TContinuationResult> implements CancellableTask<TResult> {
    private final Executor executor;
    private final Continuation<TResult, TContinuationResult> continuation;
    private final TaskImpl<TContinuationResult> continuationTask;

    ContinueWithWrapper(Executor executor, Continuation<TResult, TContinuationResult> continuation,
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
        executor.execute(() -> {
            if (task.isCanceled()) {
                continuationTask.trySetCanceled();
                return;
            }
            TContinuationResult value;
            try {
                value = continuation.apply(task);
            } catch (WrappedException e) {
                continuationTask.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                return;
            } catch (Exception e) {
                continuationTask.setException(e);
                return;
            }
            continuationTask.setResult(value);
        });
    }
}
