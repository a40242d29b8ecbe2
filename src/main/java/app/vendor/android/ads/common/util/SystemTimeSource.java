/*
 * Stateless singleton TimeSource. getInstance always returns the same instance, and its now reads
 * System.currentTimeMillis, so readings jump if the device clock is changed.
 */
package app.vendor.android.ads.common.util;

/** The system's wall-clock time. */
public final class SystemTimeSource implements TimeSource {
    private static final SystemTimeSource INSTANCE = new SystemTimeSource();

    private SystemTimeSource() {
    }

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
