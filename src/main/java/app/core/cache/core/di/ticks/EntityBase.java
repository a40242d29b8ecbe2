package app.core.cache.core.di.ticks;

import android.os.SystemClock;
import app.core.inject.core.cache.options.Options;

/** The runtime's two clocks: wall time and time since boot, in milliseconds. */
public final class EntityBase {
    /** Wall-clock time. */
    public static AbstractDataBuffer instance() {
        return new WallClock();
    }

    /** Time since boot, which only moves forward. */
    public static AbstractDataBuffer create() {
        return new UptimeClock();
    }

    static final class WallClock implements Options {
        @Override
        public long ticks() {
            return System.currentTimeMillis();
        }
    }

    static final class UptimeClock implements Options {
        @Override
        public long ticks() {
            return SystemClock.elapsedRealtime();
        }
    }
}
