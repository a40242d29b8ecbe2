package app.analytics.event;

public final class ErrorResponseCreator implements FailureListener {
    public final ResultMarker executor;

    public ErrorResponseCreator(ResultMarker executor) {
        this.executor = executor;
    }

    /**
     * Any failure marks the result failed, and the throwable itself is ignored.
     */
    @Override
    public final void executor(Throwable th) {
        executor.markFailed();
    }
}
