/*
 * Bridges a Callable into a TaskCompletionSource. run calls the callable on whatever thread
 * executes this Runnable and hands the return value or the thrown exception to the source. The
 * static helpers only forward to the callable and to the source.
 */
package app.tasks.continuation;

import java.util.concurrent.Callable;

/**
 * Runs the callable and settles the completion source with its result or exception.
 */
public final class CallableRunner implements Runnable {
    public final TaskCompletionSource source;
    public final Callable callable;

    public CallableRunner(TaskCompletionSource taskCompletionSource, Callable callable) {
        this.source = taskCompletionSource;
        this.callable = callable;
    }

    public static void completeWith(TaskCompletionSource taskCompletionSource, Object obj) {
        taskCompletionSource.setResult(obj);
    }
    public static void failWith(TaskCompletionSource taskCompletionSource, Exception exception) {
        taskCompletionSource.setException(exception);
    }
    public static Object invoke(Callable callable) throws Exception {
        return callable.call();
    }

    @Override
    public final void run() {
        try {
            // setResult is inside the try, so an exception it throws is also routed to
            // setException.
            completeWith(this.source, invoke(this.callable));
        } catch (Exception e) {
            // Only Exception is caught here, so an Error from the callable propagates out of run
            // and leaves the source unsettled.
            failWith(this.source, e);
        }
    }
}
