package app.tasks.continuation;

/**
 * PageTokens callback bound to one ExecutorBackend's completion source.
 */
public final class ErrorResponseCreator implements PageTokens {
    public static TaskCompletionSource completionSourceOf(ExecutorBackend executorBackend) {
        return executorBackend.type;
    }
    public static boolean checkCancellationRequested(TaskCompletionSource taskCompletionSource) {
        return taskCompletionSource.isCancellationRequested();
    }
    public final ExecutorBackend task;
    public ErrorResponseCreator(ExecutorBackend executorBackend) {
        this.task = executorBackend;
    }
    @Override
    public final void continueTask() {
        // This only queries isCancellationRequested, and nothing is set or completed here.
        checkCancellationRequested(completionSourceOf(this.task));
    }
}
