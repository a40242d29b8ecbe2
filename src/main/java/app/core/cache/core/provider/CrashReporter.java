/*
 * Supplies executors whose accept forwards to ReportingExceptionHandler's accept. The bound method
 * reference takes the handler instance once, when the reference is created.
 */
package app.core.cache.core.provider;

import app.cache.provider.ReportingExceptionHandler;
import app.cache.provider.SingleThreadExecutors;

/** The callback of a send made without one: it reports the error (see ReportingExceptionHandler). */
public final class CrashReporter {
    public static SingleThreadExecutors getInstance() {
        return ReportingExceptionHandler.getInstance()::accept;
    }
}
