/*
 * Declares no members of its own; Task adds nothing to SyncGuard.GuardedTask.
 */
package app.async.cache.async.provider.api;

/** Holds the name under which the scheduler's work units run in the critical section. */
public final class Tasks {
    public interface Task extends app.core.platform.service.runtime.sync.SyncGuard.GuardedTask {
    }
}
