package app.core.transport.core.cache.provider;

/** A clock, as the creation context names it. */
public interface Source extends app.cache.platform.cache.runtime.time.Clock {
}
