/*
 * Wraps any Executor so that each submitted Runnable runs inside SafeLoggingRunnable, which
 * catches Exceptions thrown by the task and logs them through Logging.logErrorTagged. The wrapping
 * happens on the calling thread in execute; the catch and the log happen on whichever thread the
 * delegate uses. If the delegate rejects a task, that exception is not caught here and reaches the
 * caller of execute.
 */
package app.cache.provider;

import java.util.concurrent.Executor;

/**
 * Wraps the provided executor in order to guard against unhandled task exceptions.
 */
public class SafeLoggingExecutor implements Executor {

    /**
     * Original executor to which tasks are delegated.
     */
    public final Executor delegate;

    /**
     * Stored as given; a null delegate throws only once execute is first called.
     */
    public SafeLoggingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public static void dispatch(Executor receiver, Runnable task) {
        receiver.execute(task);
    }

    @Override
    public void execute(Runnable command) {
        // Each command is wrapped before it reaches the delegate, so an Exception from the task is
        // logged on the worker thread instead of propagating out of it.
        dispatch(delegate, new SafeLoggingRunnable(command));
    }

    /**
     * Safety wrapper that catches exceptions to prevent task-thread death.
     */
    public static class SafeLoggingRunnable implements Runnable {

        /**
         * Actual command to execute.
         */
        public final Runnable command;

        public static void handle(String format, String message, Throwable throwable) {
            app.transport.internal.transport.runtime.logging.Logging.logErrorTagged(format, message, throwable);
        }

        public static void launch(Runnable command) {
            // Runs on the current thread, so anything the command throws goes straight to the
            // catch in run.
            command.run();
        }

        /**
         * A null command is not rejected here; launch then throws NullPointerException, which run
         * catches and logs.
         */
        public SafeLoggingRunnable(Runnable command) {
            this.command = command;
        }

        @Override
        public void run() {
            // Only Exception is caught, so an Error still escapes and can end the worker thread.
            // Caught exceptions are logged and then dropped, and the caller of execute never sees
            // them.
            try {
                launch(command);
            } catch (Exception e) {
                // The task's exception is passed as the throwable, so the log entry keeps its
                // stack trace.
                handle("Executor", "Background execution failure.", e);
            }
        }
    }
}
