/*
 * Queued listener for a continuation that returns a value. start posts one ContinueWithRunner per
 * completed task to the executor, and that runner reads continuation and completionSource from
 * this object to settle the source. The listener holds only its three final fields, all set at
 * construction.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import support.annotation.KeepAnnotation;

/**
 * Binds one continuation to the completion source that receives its result.
 */
public final class ContinueWithListener<TResult, TContinuationResult> implements QueuedListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    /**
     * Receives the continuation's result, its exception or a cancellation, and is the only output
     * of the work this listener schedules.
     */
    public final TaskCompletionSource<TContinuationResult> completionSource;

    public ContinueWithListener(@KeepAnnotation Executor executor, @KeepAnnotation Continuation<TResult, TContinuationResult> continuation, @KeepAnnotation TaskCompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    public static Continuation getContinuation(ContinueWithListener listener) {
        return listener.continuation;
    }

    public static TaskCompletionSource getCompletionSource(ContinueWithListener listener) {
        return listener.completionSource;
    }

    @Override
    public final void cancel() {
        // Cancelling this listener always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void start(@KeepAnnotation Task<TResult> task) {
        // The continuation runs on the given executor, with one new ContinueWithRunner per completed
        // task.
        this.executor.execute(new ContinueWithRunner(this, task));
    }
}
