package app.core.platform.core.runtime.scopes;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.Clocks). */
public interface Scope extends app.core.cache.core.di.ticks.TickClock {
}
