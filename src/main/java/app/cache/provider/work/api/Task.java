package app.cache.provider.work.api;

/** Work run in the event store's critical section, under this package's name. */
public interface Task extends app.core.platform.service.runtime.sync.SyncGuard.GuardedTask {
}
