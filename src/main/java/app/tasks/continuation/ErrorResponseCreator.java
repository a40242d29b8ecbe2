package app.tasks.continuation;

/**
 * PageTokens callback bound to one ExecutorBackend's completion source.
 */
public final class ErrorResponseCreator implements PageTokens {
    public static TaskCompletionSource completionSourceOf(ExecutorBackend executorBackend) {
        return executorBackend.task;
    }
    public static boolean cancelSource(TaskCompletionSource taskCompletionSource) {
        return taskCompletionSource.trySetCanceled();
    }
    public final ExecutorBackend task;
    public ErrorResponseCreator(ExecutorBackend executorBackend) {
        this.task = executorBackend;
    }
    @Override
    public final void continueTask() {
        // Cancelling the token cancels the task, unless it is already complete.
        cancelSource(completionSourceOf(this.task));
    }
}
