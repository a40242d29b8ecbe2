package app.core.provider.core.runtime.kind;

/** The critical section of the event store, under this package's name (see SyncGuard). */
public interface Kind extends app.core.platform.service.runtime.sync.SyncGuard {
}
