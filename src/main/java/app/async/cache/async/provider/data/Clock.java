package app.async.cache.async.provider.data;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.Clocks). */
public interface Clock extends app.core.cache.core.di.ticks.TickClock {
}
