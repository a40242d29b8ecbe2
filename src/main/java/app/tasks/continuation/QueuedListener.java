/*
 * Listener contract with a start callback that receives a Task of the same result type, and a
 * cancel callback that takes nothing.
 */
package app.tasks.continuation;

import lib.annotation.KeepAnnotation;

/**
 * start receives the task, while cancel takes no arguments.
 */
public interface QueuedListener<TResult> {
    void cancel();
    void start(@KeepAnnotation Task<TResult> task);
}
