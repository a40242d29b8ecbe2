/*
 * runCriticalSection takes a GuardedTask whose execute returns an Object; WorkInitializer discards
 * the guard's result.
 */
package app.core.platform.service.runtime.sync;

/** Runs work in the event store's critical section (one database transaction). */
public interface SyncGuard {
    Object runCriticalSection(GuardedTask task);

    interface GuardedTask {
        Object execute();
    }
}
