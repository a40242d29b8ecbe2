package app.core.inject.core.cache.options;

/** A clock, as the creation-context supplier names it. */
public interface Options extends app.source.Source {
}
