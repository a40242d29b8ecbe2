/*
 * Factory for two millisecond clocks. Each call returns a new object that has no fields, so clocks
 * from repeated calls behave the same.
 */
package app.core.cache.core.di.ticks;

import android.os.SystemClock;

/**
 * The runtime's two clocks: wall time and time since boot, in milliseconds. Each is a clock under
 * every name that the runtime's parts give it.
 */
public final class Clocks {
    /** Wall-clock time. */
    public static TickClock wallClock() {
        return new WallClock();
    }

    /** Time since boot, which only moves forward. */
    public static TickClock uptimeClock() {
        return new UptimeClock();
    }

    interface AnyClock extends app.core.inject.core.cache.options.Options, app.core.inject.core.common.model.Element,
            app.core.platform.core.runtime.scopes.Scope, app.core.provider.core.runtime.args.Args,
            app.cache.provider.data.DataSource, app.async.cache.async.provider.data.Clock {
    }

    /**
     * Follows the system time, so its reading can jump backward or forward when the device clock
     * is changed.
     */
    static final class WallClock implements AnyClock {
        @Override
        public long ticks() {
            return System.currentTimeMillis();
        }
    }

    /**
     * SystemClock.elapsedRealtime counts from boot and includes deep sleep, so intervals measured
     * with it stay valid across sleep.
     */
    static final class UptimeClock implements AnyClock {
        @Override
        public long ticks() {
            return SystemClock.elapsedRealtime();
        }
    }
}
