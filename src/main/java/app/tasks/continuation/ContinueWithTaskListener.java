/*
 * Queued listener for a continuation that returns a Task. start posts a ContinueWithTaskRunner to
 * the executor, the runner applies the continuation, and this same object is then registered on
 * the returned task as its success, failure and cancel listener. completionSource therefore
 * settles when that inner task settles, not when the continuation returns.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import lib.core.KeepAnnotation;

/**
 * Forwards the outcome of the task returned by the continuation into completionSource. Success,
 * failure and cancellation each map to the matching call on the source.
 */
public final class ContinueWithTaskListener<TResult, TContinuationResult> implements OnCanceledListener, FailureListener,
        OnSuccessListener<TContinuationResult>, QueuedListener<TResult> {

    public final Executor executor;
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    /**
     * ContinueWithTaskRunner also reaches this through getCompletionSource when the continuation
     * throws, so it is settled either by the runner or by one of the inner-task callbacks.
     */
    public final TaskCompletionSource<TContinuationResult> completionSource;

    public ContinueWithTaskListener(@KeepAnnotation Executor executor,
                      @KeepAnnotation Continuation<TResult, Task<TContinuationResult>> continuation,
                      @KeepAnnotation TaskCompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void cancel() {
        // Cancelling this object is not supported. Every call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        // Cancellation of the inner task cancels completionSource. The boolean from
        // trySetCanceled is ignored.
        ContinueWithTaskListener.tryCancel(getCompletionSource(this));
    }

    @Override
    public final void start(@KeepAnnotation Task<TResult> task) {
        // The continuation runs on executor, not on the thread that completed task.
        ContinueWithTaskListener.executeOn(ContinueWithTaskListener.this.executor, new ContinueWithTaskRunner(this,task));
    }

    @Override
    public final void onFailure(@KeepAnnotation Exception e) {
        // Relays the inner task's failure as this result's exception.
        forwardException(getCompletionSource(this), e);
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        // The inner task's result becomes the outer result unchanged: a continuation returning a
        // task that yields 7 completes completionSource with 7.
        ContinueWithTaskListener.forwardResult(getCompletionSource(this), tContinuationResult);
    }

    public static Continuation getContinuation(ContinueWithTaskListener listener){
      return listener.continuation;
    }

    public static TaskCompletionSource getCompletionSource(ContinueWithTaskListener listener){
        return listener.completionSource;
    }

    public static void forwardException(TaskCompletionSource completionSource, Exception e){
        completionSource.setException(e);
    }

    public static void forwardResult(TaskCompletionSource completionSource, Object result){
        completionSource.setResult(result);
    }

    public static boolean tryCancel(TaskCompletionSource completionSource){
        return completionSource.trySetCanceled();
    }

    /**
     * Thin wrapper over Executor.execute. A DirectExecutor here would run the runner on the
     * calling thread before start returns.
     */
    public static void executeOn(Executor executor,Runnable r){
        executor.execute(r);
    }
}
