/*
 * Implements Clock by forwarding each reading to System or SystemClock; it has no fields, so one
 * shared instance serves every caller and thread.
 */
package app.oauth.util;

import android.os.SystemClock;

import app.annotations.KeepApi;

@KeepApi
public class DefaultClock implements Clock {
    /**
     * Shared instance; getInstance hands it out typed as Clock, so callers depend only
     * on the interface.
     */
    public static final DefaultClock instance = new DefaultClock();

    @KeepApi
    public static Clock getInstance() {
        // Returns the same object on every call; no new clock is ever made.
        return instance;
    }

    @Override // app.oauth.util.Clock
    public long getCurrentTimeMillis() {
        // Wall-clock time; it can jump when the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override // app.oauth.util.Clock
    public long getCurrentThreadTimeMillis() {
        // CPU time used by the calling thread, not elapsed time.
        return SystemClock.currentThreadTimeMillis();
    }

    @Override // app.oauth.util.Clock
    public long getElapsedRealtime() {
        // Time since boot, including deep sleep, and never set back.
        return SystemClock.elapsedRealtime();
    }

    @Override // app.oauth.util.Clock
    public long getNanoTime() {
        // Arbitrary origin; only the difference between two readings is meaningful.
        return System.nanoTime();
    }
}
