package app.source;

/** A clock, as the creation-context factory names it. */
public interface Source extends app.core.transport.core.cache.provider.Source {
}
