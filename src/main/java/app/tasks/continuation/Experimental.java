package app.tasks.continuation;

import java.util.concurrent.Callable;

/**
 * Runs the callable and settles the completion source with its result or exception.
 */
public final class Experimental implements Runnable {
    public final TaskCompletionSource completion;
    public final Callable callable;

    public Experimental(TaskCompletionSource taskCompletionSource, Callable callable) {
        this.completion = taskCompletionSource;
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
            completeWith(this.completion, invoke(this.callable));
        } catch (Exception e) {
            failWith(this.completion, e);
        }
    }
}
