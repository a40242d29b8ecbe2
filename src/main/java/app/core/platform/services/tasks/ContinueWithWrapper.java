/*
 * Queued listener that, when started with a finished task, runs a step against that task on its
 * executor. The default step applies a continuation and completes the continuation task with its
 * value, an exception, or cancellation. Subclasses pass their own step through the second
 * constructor instead.
 */
package app.core.platform.services.tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import app.tasks.continuation.QueuedListener;
import app.tasks.continuation.Continuation;
import app.tasks.continuation.WrappedException;

/**
 * Runs a continuation on the finished task and completes the continuation task with its value.
 * ContinueWithTaskWrapper and ResultContinuationWrapper extend it with their own step.
 */
class ContinueWithWrapper<TResult, TContinuationResult> implements QueuedListener<TResult> {
    private final Executor executor;
    private final Consumer<app.tasks.continuation.Task<TResult>> step;

    ContinueWithWrapper(Executor executor, Continuation<TResult, TContinuationResult> continuation,
            TaskImpl<TContinuationResult> continuationTask) {
        this(executor, task -> {
            // A canceled source task cancels the continuation task without ever calling the
            // continuation.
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

    /** Runs the step on the executor once the task has finished. */
    ContinueWithWrapper(Executor executor, Consumer<app.tasks.continuation.Task<TResult>> step) {
        this.executor = executor;
        this.step = step;
    }

    @Override
    public void cancel() {
        // Cancelling is not supported and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void start(app.tasks.continuation.Task<TResult> task) {
        // start returns at once; the step runs later on the executor, so completion is
        // asynchronous to the caller.
        executor.execute(() -> step.accept(task));
    }
}
