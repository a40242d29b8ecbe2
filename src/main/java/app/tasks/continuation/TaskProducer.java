/*
 * Owns one TaskCompletionSource and exposes it as a Task. The no-argument constructor gives a
 * plain source. The token constructor also registers a TaskCanceler, so canceling the token
 * cancels this source.
 */
package app.tasks.continuation;

import support.annotation.KeepAnnotation;

/**
 * Each instance owns one completion source, and every setter and getTaskSource act on it.
 */
public class TaskProducer<TResult> {
    public final TaskCompletionSource<TResult> task = new TaskCompletionSource<>();

    public TaskProducer() {
    }

    public TaskProducer(@KeepAnnotation CancellationToken token) {
        // Field initializers run before the constructor body, so task already exists by the time
        // the canceler can reach it.
        token.onCanceledRequested(new TaskCanceler(this));
    }

    /**
     * Static accessor to the same final field that TaskCanceler.completionSourceOf reads.
     */
    public static TaskCompletionSource taskOf(TaskProducer producer) {
        return producer.task;
    }

    /**
     * The try variants return whether the value took effect; setResult and setException return
     * nothing.
     */
    public boolean trySetResult(TResult r) {
        return this.task.trySetResult(r);
    }

    public void setResult(TResult r) {
        this.task.setResult(r);
    }

    public void setException(@KeepAnnotation Exception exc) {
        this.task.setException(exc);
    }

    @KeepAnnotation
    public Task<TResult> getTaskSource() {
        return this.task;
    }

    public boolean trySetException(@KeepAnnotation Exception exc) {
        return this.task.trySetException(exc);
    }
}
