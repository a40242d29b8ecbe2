/*
 * Singleton Clock that forwards now() to the shared system time source, so any caller needing a
 * Clock gets wall-clock milliseconds without creating objects.
 */
package app.sdk.platform.services.base.util;

import app.vendor.android.ads.common.util.SystemTimeSource;

/** The system's wall-clock time, read through {@link SystemTimeSource}. */
public final class DefaultClock implements Clock {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final DefaultClock INSTANCE = new DefaultClock();

    /**
     * Private, so INSTANCE is the only DefaultClock.
     */
    private DefaultClock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long now() {
        // The time is read fresh on each call rather than stored here.
        return SystemTimeSource.getInstance().now();
    }
}
