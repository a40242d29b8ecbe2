package app.core.provider.core.runtime.args;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.Clocks). */
public interface Args extends app.core.cache.core.di.ticks.TickClock {
}
