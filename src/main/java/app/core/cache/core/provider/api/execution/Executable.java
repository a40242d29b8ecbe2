package app.core.cache.core.provider.api.execution;

/** Work run in the event store's critical section, under this package's name. */
public interface Executable extends app.core.platform.service.runtime.sync.SyncGuard.GuardedTask {
}
