/*
 * Counts server errors in a row and turns them into the wait before the next load; recordSuccess
 * resets the count.
 */
package app.lib.sdk.ads.identifier;

import android.content.Context;

/**
 * The refresh policy of one container: a loaded container is refreshed after the period; after a
 * failed load the wait is one minute, doubled for each server error in a row, at most the period.
 */
public class RefreshPolicy {
    public final String containerName;
    /**
     * Guarded by this object's monitor, like every method that touches it.
     */
    private int serverErrors;

    /**
     * The context is not used.
     */
    public RefreshPolicy(Context context, String containerName) {
        this.containerName = containerName;
    }

    /** The refresh period in ms: 12 hours. */
    public long getRefreshPeriod() {
        return 43200000L;
    }

    /** A load failed with a server error. */
    public synchronized void recordServerError() {
        serverErrors++;
    }

    public synchronized void recordSuccess() {
        serverErrors = 0;
    }

    /** The wait in ms before the next load after a failed one. */
    public synchronized long getRetryDelay() {
        // 0 errors give 60,000 ms and 3 give 480,000; from 10 errors on, 60,000 << 10 = 61,440,000
        // exceeds the period, so 43,200,000 is returned. Capping the shift at 20 keeps it from
        // overflowing the long.
        return Math.min(getRefreshPeriod(), 60000L << Math.min(serverErrors, 20));
    }
}
