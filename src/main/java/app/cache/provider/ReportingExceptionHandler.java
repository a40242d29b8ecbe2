/*
 * Passes every exception given to the handler on to SendErrorReporter.nextSource, which logs
 * non-null errors under the ContinuationTask tag and ignores null ones.
 */
package app.cache.provider;

import app.cache.ExceptionHandler;

/**
 * Shared exception handler that forwards every error to the reporter.
 */
public final class ReportingExceptionHandler implements ExceptionHandler {

    /**
     * Shared instance returned by getInstance; the class holds no state, so one copy can serve
     * every caller.
     */
    public static final ReportingExceptionHandler INSTANCE = new ReportingExceptionHandler();

    @Override
    public void accept(Exception error) {
        // Goes through report so handler callbacks and direct static calls reach
        // SendErrorReporter.nextSource the same way.
        report(error);
    }

    /**
     * Static so code without a handler reference can still report; the error is passed on
     * unchanged.
     */
    public static void report(Exception error) {
        SendErrorReporter.nextSource(error);
    }

    public static ExceptionHandler getInstance() {
        // Typed as ExceptionHandler, so callers depend only on the interface.
        return INSTANCE;
    }
}
