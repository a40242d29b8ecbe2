/*
 * Logs a failed send with its exception under the ContinuationTask tag; a null exception is
 * ignored and nothing is logged.
 */
package app.cache.provider;

import app.transport.internal.transport.runtime.logging.Logging;

/** Reports an error of a send that no caller waits for. */
public final class SendErrorReporter {
    public static void nextSource(Exception e) {
        if (e != null) {
            Logging.logErrorTagged("ContinuationTask", "Failed to send event.", e);
        }
    }
}
