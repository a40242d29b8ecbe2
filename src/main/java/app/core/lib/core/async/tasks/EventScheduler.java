/*
 * Adds no behaviour of its own: the constructor passes its five arguments unchanged and in the
 * same order to DefaultScheduler, so all scheduling behaviour comes from that superclass.
 */
package app.core.lib.core.async.tasks;

import app.core.lib.core.async.source.TaskSource;
import app.core.lib.core.async.tasks.errors.WorkScheduler;
import app.core.lib.core.async.version.VersionInfo;
import java.util.concurrent.Executor;

/** The scheduler (see app.async.cache.async.provider.tasks.DefaultScheduler), made from this package's parts. */
public final class EventScheduler extends app.async.cache.async.provider.tasks.DefaultScheduler {
    public EventScheduler(Executor executor, TaskSource backends, WorkScheduler workScheduler,
            app.core.lib.core.async.tasks.continuation.CallableContinuation store, VersionInfo guard) {
        super(executor, backends, workScheduler, store, guard);
    }
}
