package app.core.provider.core.runtime.args;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.EntityBase). */
public interface Args extends app.core.cache.core.di.ticks.AbstractDataBuffer {
}
