package app.core.lib.core.async.tasks.continuation;

/** The event store, under this package's name (see DataStore). */
public interface CallableContinuation extends app.cache.provider.pipeline.store.DataStore {
}
