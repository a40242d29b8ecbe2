/*
 * Clock whose now() returns the current wall time in milliseconds since the Unix epoch.
 */
package app.common.util;

import app.analytics.sdk.common.support.Clock;

/** The wall clock of the analytics hub. */
public final class WallClock implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
