package app.core.platform.service.runtime.sync;

/** Runs work in the event store's critical section (one database transaction). */
public interface SyncGuard {
    Object resolver(GuardedTask task);

    interface GuardedTask {
        Object execute();
    }
}
