/*
 * Provides a since-boot clock, with one shared provider instance held by Holder. No field keeps a
 * clock: each get() reaches Clocks.uptimeClock() again through the static chain and returns a new
 * object, which provideClock null-checks. listener() and instance() are two names for the same
 * shared provider.
 */
package app.core.cache.core.di.ticks;

import app.core.cache.core.di.provider.sources.NetworkLoader;
import app.core.cache.core.di.provider.sources.Provider;

/**
 * Provider whose get() yields a TickClock through clockOf, clock, getClock,
 * provideClock and finally getEntity.
 */
public final class UptimeClockProvider implements Provider {
    //region provider

    @Override
    public Object get ()
    {
        // The Provider contract types this as Object, so callers must cast the result to
        // TickClock.
        return clockOf(this);
    }

    //endregion

    public TickClock clock ()
    {
        // Instance method that does not use this and enters the static chain, so every instance
        // yields the same kind of clock.
        return getClock();
    }

    //region holder

    /**
     * Provides a class holder for a unique instance of this class.
     */
    public static final class Holder {
        /**
         * The JVM runs Holder's static initializer once, on first use of Holder, so this instance
         * is built lazily and without explicit locking.
         */
        public static final UptimeClockProvider instance;

        static {
            // Built with no arguments; the class has no instance fields, so every instance behaves
            // alike.
            instance = new UptimeClockProvider();
        }

        /**
         * Returns the same object as the instance field; either access triggers Holder's
         * initialization on first use.
         */
        public static UptimeClockProvider instance() {
            return instance;
        }
    }

    //endregion

    //region delegate

    public static UptimeClockProvider listener ()
    {
        // Every call returns the same Holder instance, so callers share one UptimeClockProvider.
        return Holder.instance();
    }

    /**
     * Alias of listener(); both return Holder's single instance.
     */
    public static UptimeClockProvider instance ()
    {
        return listener();
    }

    public static TickClock getClock ()
    {
        // Passes straight through to provideClock(), so this class never caches a clock of its
        // own.
        return provideClock();
    }

    public static TickClock getEntity ()
    {
        // Every clock request reaches Clocks.uptimeClock(); nothing in this class keeps the result
        // between calls.
        return Clocks.uptimeClock();
    }

    public static TickClock provideClock ()
    {
        // Null handling is left to NetworkLoader.checkNotNull. The cast cannot fail, because
        // getEntity() is already typed TickClock.
        return (TickClock) checkNotNull(getEntity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Object checkNotNull (Object value, String message)
    {
        // Shared null check; its behaviour on null comes from NetworkLoader, not from this class.
        return NetworkLoader.checkNotNull(value, message);
    }

    public static TickClock clockOf (UptimeClockProvider listener)
    {
        // Dispatches through the instance so get() reuses clock(). A null listener throws
        // NullPointerException here.
        return listener.clock();
    }
    //endregion
}
