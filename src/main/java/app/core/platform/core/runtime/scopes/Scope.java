package app.core.platform.core.runtime.scopes;

/** A clock, under this package's name (see app.core.cache.core.di.ticks.EntityBase). */
public interface Scope extends app.core.cache.core.di.ticks.AbstractDataBuffer {
}
