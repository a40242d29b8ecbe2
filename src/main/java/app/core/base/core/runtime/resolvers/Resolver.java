package app.core.base.core.runtime.resolvers;

/** The critical section of the event store, under this package's name (see SyncGuard). */
public interface Resolver extends app.core.platform.service.runtime.sync.SyncGuard {
}
