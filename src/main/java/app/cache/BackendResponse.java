/*
 * Immutable backend result that pairs one of the three status constants with a wait time in
 * milliseconds.
 */
package app.cache;

import app.cache.provider.source.DataSource;

/** A backend's answer to a batch: whether it was taken, and how long to wait before the next call. */
public final class BackendResponse implements DataSource {
    /**
     * Status values for getStatus; the constructor does not check that a given value is one of
     * these.
     */
    public static final int OK = 0;
    public static final int TRANSIENT_ERROR = 1;
    public static final int FATAL_ERROR = 2;

    private final int status;
    private final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public int getStatus() {
        return status;
    }

    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }
}
