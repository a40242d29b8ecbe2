/*
 * Runnable that performs one step of a value continuation. If the finished task was canceled, it
 * cancels the listener's completion source; otherwise it applies the listener's continuation and
 * settles that source with the result or the exception. The many static helpers are one-line
 * forwarders, and every source accessor returns the same completionSource field, so all outcomes
 * land on one source.
 */
package app.tasks.continuation;

/**
 * Runs the continuation from nextSource against a finished task and reports the outcome to the
 * continuation's completion source.
 */
public final class ContinueWithRunner implements Runnable {
    /**
     * causeOf and wrappedCauseOf both return getCause: run uses one for the type check and the
     * other for the value it passes on.
     */
    public static Throwable causeOf(RuntimeException exception) {
        return exception.getCause();
    }

    public static void failWith(TaskCompletionSource taskCompletionSource, Exception exception) {
        taskCompletionSource.setException(exception);
    }

    public static boolean cancel(TaskCompletionSource source) {
        return source.trySetCanceled();
    }

    public static TaskCompletionSource sourceForFailure(ContinueWithListener listener) {
        return listener.completionSource;
    }
    public static TaskCompletionSource sourceForCancel(ContinueWithListener listener) {
        return listener.completionSource;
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
    public static Continuation continuationOf(ContinueWithListener listener) {
        return listener.continuation;
    }
    public static TaskCompletionSource sourceForResult(ContinueWithListener listener) {
        return listener.completionSource;
    }
    public static void failWithException(TaskCompletionSource taskCompletionSource, Exception exception) {
        taskCompletionSource.setException(exception);
    }
    public static void completeWith(TaskCompletionSource taskCompletionSource, Object obj) {
        taskCompletionSource.setResult(obj);
    }
    public static TaskCompletionSource sourceForCause(ContinueWithListener listener) {
        return listener.completionSource;
    }
    public static TaskCompletionSource sourceForException(ContinueWithListener listener) {
        return listener.completionSource;
    }
    public static Object runContinuation(Continuation continuation, Task task) throws Exception {
        return continuation.apply(task);
    }
    /**
     * Supplies both the continuation and the completion source. ContinueWithListener creates one
     * runner per start call and hands itself in here.
     */
    public final ContinueWithListener listener;
    /**
     * The finished task, passed whole to the continuation. Only cancellation is screened out here,
     * so the continuation must read the success or failure itself.
     */
    public final Task task;
    public ContinueWithRunner(ContinueWithListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }
    @Override
    public final void run() {
        // A cancelled task skips the continuation and cancels its completion source.
        if (!isTaskCancelled(this.task)) {
            // Declared outside the try so the value is still in scope for completeWith after the
            // catch blocks, each of which returns.
            Object result;
            // A WrappedException around an IOException fails the source with the IOException. One
            // around an OutOfMemoryError fails it with the WrappedException itself. A plain
            // IllegalStateException reaches the second catch unchanged.
            try {
                // WrappedException must be caught before Exception, or the generic handler would
                // report the wrapper instead of its cause.
                result = runContinuation(continuationOf(this.listener), this.task);
            } catch (WrappedException wrapped) {
                // A wrapped checked exception is reported as its cause; anything else as the wrapper itself.
                if (!(causeOf(wrapped) instanceof Exception)) {
                    // A null or non-Exception cause, such as an Error, is reported as the wrapper
                    // itself.
                    failWith(sourceForFailure(this.listener), wrapped);
                    // Returning here keeps completeWith from also running on a source that has
                    // just been failed.
                    return;
                }
                // The cast holds because the instanceof check above passed.
                failWithCause(sourceForCause(this.listener), (Exception) wrappedCauseOf(wrapped));
                return;
            } catch (Exception exception) {
                // Any other Exception, checked or runtime, is passed to the source as thrown.
                failWithException(sourceForException(this.listener), exception);
                return;
            }
            // setResult runs outside the try, so an exception from it is not reported as a
            // continuation failure.
            completeWith(sourceForResult(this.listener), result);
        } else {
            // The boolean from trySetCanceled is dropped, so run never learns whether the cancel
            // took effect.
            cancel(sourceForCancel(this.listener));
        }
    }
}
