package app.cache.platform.cache.runtime.time;

/** A clock of the transport runtime; the clock names of the other packages extend it. */
public interface Clock extends app.core.cache.core.di.ticks.TickClock {
}
