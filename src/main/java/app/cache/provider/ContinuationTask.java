package app.cache.provider;

import app.transport.internal.transport.runtime.logging.AbstractDataBuffer;

/** Reports an error of a send that no caller waits for. */
public final class ContinuationTask {
    public static void nextSource(Exception e) {
        if (e != null) {
            AbstractDataBuffer.logErrorTagged("ContinuationTask", "Failed to send event.", e);
        }
    }
}
