package app.cache.provider.data;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.EntityBase). */
public interface DataSource extends app.core.cache.core.di.ticks.AbstractDataBuffer {
}
