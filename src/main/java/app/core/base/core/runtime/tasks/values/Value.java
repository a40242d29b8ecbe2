package app.core.base.core.runtime.tasks.values;

/** The event store, under this package's name (see DataStore). */
public interface Value extends app.cache.provider.pipeline.store.DataStore {
}
