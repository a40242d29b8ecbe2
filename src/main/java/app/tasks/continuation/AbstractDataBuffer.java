package app.tasks.continuation;

import lib.annotation.KeepAnnotation;

public abstract class AbstractDataBuffer {
    /**
     * Returns a buffer, so calls can be chained.
     */
    public abstract AbstractDataBuffer continueWith(@KeepAnnotation PageTokens pageTokens);
    public abstract boolean isCompleted();
}
