package app.core.provider.core.runtime.tasks.supplier;

/** The event store, under this package's name (see DataStore). */
public interface Supplier extends app.cache.provider.pipeline.store.DataStore {
}
