/*
 * Abstract token through which a caller registers for a cancellation request and asks whether one
 * has been made.
 */
package app.tasks.continuation;

import lib.annotation.KeepAnnotation;

public abstract class CancellationToken {
    /**
     * Returns a buffer, so calls can be chained.
     */
    public abstract CancellationToken onCanceledRequested(@KeepAnnotation OnTokenCanceledListener listener);
    public abstract boolean isCancellationRequested();
}
