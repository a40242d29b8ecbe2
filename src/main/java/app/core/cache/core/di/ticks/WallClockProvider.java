/*
 * Provides a wall-time clock, with one shared provider instance held by Holder. Each get() runs
 * clockOf, clock, provide and provideClock, which null-checks the result of getClock() and so of
 * Clocks.wallClock(). No field keeps a clock, so every call returns a new object. result() and
 * instance() are two names for the same shared provider.
 */
package app.core.cache.core.di.ticks;

import app.core.cache.core.di.provider.sources.NetworkLoader;
import app.core.cache.core.di.provider.sources.Provider;

/**
 * Same provider shape as UptimeClockProvider, but its clock comes from Clocks.wallClock()
 * rather than Clocks.uptimeClock().
 */
public final class WallClockProvider implements Provider {
    //region provider

    @Override
    public Object get ()
    {
        // Returned as Object to satisfy Provider; callers must cast it to TickClock.
        return clockOf(this);
    }

    //endregion

    public TickClock clock ()
    {
        // Instance method that does not use this and enters the static chain through provide().
        return provide();
    }

    //region holder

    /**
     * Provides a class holder for a unique instance of this class.
     */
    public static final class Holder {
        /**
         * Built once by Holder's static initializer on first use, which the JVM runs without
         * needing explicit locking.
         */
        public static final WallClockProvider instance;

        static {
            // Built with no arguments; the class has no instance fields, so every instance behaves
            // alike.
            instance = new WallClockProvider();
        }

        public static WallClockProvider instance() {
            return instance;
        }
    }

    //endregion

    //region delegate

    public static WallClockProvider result ()
    {
        // Every call returns the same Holder instance, so callers share one WallClockProvider.
        return Holder.instance();
    }

    /**
     * Alias of result(); both return Holder's single instance.
     */
    public static WallClockProvider instance ()
    {
        return result();
    }

    public static Object checkNotNull (Object value, String message)
    {
        // Shared null check; its behaviour on null comes from NetworkLoader, not from this class.
        return NetworkLoader.checkNotNull(value, message);
    }

    public static TickClock provideClock ()
    {
        // The cast cannot fail, because getClock() is already typed TickClock; only the
        // null check can reject the value.
        return (TickClock) checkNotNull(getClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TickClock getClock ()
    {
        // The clock is looked up on every call; this class stores no copy of it.
        return Clocks.wallClock();
    }

    /**
     * Pure pass-through to provideClock, which adds the null check.
     */
    public static TickClock provide ()
    {
        return provideClock();
    }

    public static TickClock clockOf (WallClockProvider result)
    {
        // Dispatches through the instance so get() reuses clock(). A null result throws
        // NullPointerException here.
        return result.clock();
    }
    //endregion
}
