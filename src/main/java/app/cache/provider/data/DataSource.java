package app.cache.provider.data;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.Clocks). */
public interface DataSource extends app.core.cache.core.di.ticks.TickClock {
}
