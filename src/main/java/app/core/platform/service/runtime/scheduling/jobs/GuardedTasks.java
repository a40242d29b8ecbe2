/*
 * Wraps WorkInitializer.scheduleAll in a lambda GuardedTask, so the walk waits until a SyncGuard
 * calls execute.
 */
package app.core.platform.service.runtime.scheduling.jobs;

import app.core.platform.service.runtime.sync.SyncGuard;

/** The start-up work as it runs in the store's critical section. */
public final class GuardedTasks {
    public static SyncGuard.GuardedTask scheduleAll(WorkInitializer params) {
        return () -> WorkInitializer.scheduleAll(params);
    }
}
