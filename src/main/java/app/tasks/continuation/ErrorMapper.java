package app.tasks.continuation;

/**
 * Runs the continuation from nextSource against a finished task and reports the outcome to the
 * continuation's completion source.
 */
public final class ErrorMapper implements Runnable {
    public static Throwable causeOf(RuntimeException exception) {
        return exception.getCause();
    }

    public static void failWith(TaskCompletionSource taskCompletionSource, Exception exception) {
        taskCompletionSource.setException(exception);
    }

    public static boolean cancellationRequested(TaskCompletionSource completionSource) {
        return completionSource.trySetCanceled();
    }

    public static TaskCompletionSource continuationForFailure(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }
    public static TaskCompletionSource continuationForCancel(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }
    public static void failWithCause(TaskCompletionSource taskCompletionSource, Exception exception) {
        taskCompletionSource.setException(exception);
    }
    public static boolean isTaskCancelled(Task task) {
        return task.isCanceled();
    }

    public static Throwable wrappedCauseOf(RuntimeException exception) {
        return exception.getCause();
    }
    public static Continuation nextSourceOf(ContinuationTask continuationTask) {
        return continuationTask.continuation;
    }
    public static TaskCompletionSource continuationForResult(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }
    public static void failWithException(TaskCompletionSource taskCompletionSource, Exception exception) {
        taskCompletionSource.setException(exception);
    }
    public static void completeWith(TaskCompletionSource taskCompletionSource, Object obj) {
        taskCompletionSource.setResult(obj);
    }
    public static TaskCompletionSource continuationForCause(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }
    public static TaskCompletionSource continuationForException(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }
    public static Object runContinuation(Continuation callableContinuation, Task task) throws Exception {
        return callableContinuation.apply(task);
    }
    public final ContinuationTask type;
    public final Task completion;
    public ErrorMapper(ContinuationTask continuationTask, Task task) {
        this.type = continuationTask;
        this.completion = task;
    }
    @Override
    public final void run() {
        // A cancelled task skips the continuation and cancels its completion source.
        if (!isTaskCancelled(this.completion)) {
            Object result;
            try {
                // WrappedException must be caught before Exception, or the generic handler would
                // report the wrapper instead of its cause.
                result = runContinuation(nextSourceOf(this.type), this.completion);
            } catch (WrappedException wrapped) {
                // A wrapped checked exception is reported as its cause; anything else as the wrapper itself.
                if (!(causeOf(wrapped) instanceof Exception)) {
                    // A null or non-Exception cause, such as an Error, is reported as the wrapper
                    // itself.
                    failWith(continuationForFailure(this.type), wrapped);
                    return;
                }
                // The cast holds because the instanceof check above passed.
                failWithCause(continuationForCause(this.type), (Exception) wrappedCauseOf(wrapped));
                return;
            } catch (Exception exception) {
                failWithException(continuationForException(this.type), exception);
                return;
            }
            // setResult runs outside the try, so an exception from it is not reported as a
            // continuation failure.
            completeWith(continuationForResult(this.type), result);
        } else {
            cancellationRequested(continuationForCancel(this.type));
        }
    }
}
