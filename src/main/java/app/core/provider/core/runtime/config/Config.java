package app.core.provider.core.runtime.config;

/** The backend registry, under this package's name. */
public interface Config extends app.cache.BackendLookup {
}
