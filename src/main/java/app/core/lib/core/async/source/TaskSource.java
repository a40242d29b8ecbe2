package app.core.lib.core.async.source;

/** The backend registry, under this package's name. */
public interface TaskSource extends app.cache.BackendLookup {
}
