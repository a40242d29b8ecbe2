package app.core.inject.core.common.model;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.Clocks). */
public interface Element extends app.core.cache.core.di.ticks.TickClock {
}
