/*
 * Takes each event off the caller's thread. schedule only posts a ScheduleRunnable to the
 * executor. That runnable calls load, which finds the backend, decorates the event and runs a
 * PersistEventTask under the guard. The task calls compute, which persists the event and calls the
 * work scheduler. Every outcome reaches the callback from the executor thread.
 */
package app.async.cache.async.provider.tasks;

import app.async.cache.async.ScheduleCallback;
import app.cache.BackendLookup;
import app.cache.ExceptionHandler;
import app.cache.TransportBackend;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.cache.provider.pipeline.store.DataStore;
import app.core.platform.service.runtime.scheduling.jobs.WorkScheduler;
import app.core.platform.service.runtime.sync.SyncGuard;
import java.util.concurrent.Executor;

/**
 * The scheduler. On its executor it lets the context's backend decorate the event, then, in the
 * store's critical section, keeps the event and schedules its upload; the callback hears the result.
 */
public class DefaultScheduler implements app.cache.provider.domain.Operation,
        app.cache.provider.pipeline.TupleHandler {
    static final String TAG = "DefaultScheduler";
    /**
     * Formatted with the backend name, so a name of "x" gives "Transport backend 'x' is not
     * registered".
     */
    static final String NOT_REGISTERED = "Transport backend '%s' is not registered";

    private final Executor executor;
    private final BackendLookup backends;
    private final WorkScheduler workScheduler;
    private final DataStore store;
    private final SyncGuard guard;

    public DefaultScheduler(Executor executor, BackendLookup backends, WorkScheduler workScheduler, DataStore store,
            SyncGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.workScheduler = workScheduler;
        this.store = store;
        this.guard = guard;
    }

    @Override
    public void schedule(TransportContext context, Event event, ExceptionHandler callback) {
        // Returns at once. callback::accept wraps the ExceptionHandler as the ScheduleCallback
        // that ScheduleRunnable takes.
        executor.execute(ScheduleRunnable.newBuilder(this, context, callback::accept, event));
    }

    public static void load(DefaultScheduler scheduler, TransportContext context, ScheduleCallback callback,
            Event event) {
        try {
            TransportBackend backend = scheduler.backends.get(context.getBackendName());
            // An unknown backend name goes to the callback as an IllegalArgumentException, and
            // nothing is stored or scheduled.
            if (backend == null) {
                String message = String.format(NOT_REGISTERED, context.getBackendName());
                app.transport.internal.transport.runtime.logging.Logging.logWarningTagged(TAG, "%s", message);
                callback.accept(new IllegalArgumentException(message));
                return;
            }
            // decorate runs before the critical section is entered, so only the store write and
            // the scheduling run under the guard.
            scheduler.guard.runCriticalSection(PersistEventTask.newBuilder(scheduler, context, backend.decorate(event)));
            // A null exception tells the callback that the event was scheduled.
            callback.accept(null);
        } catch (Exception e) {
            // Anything thrown above, including from the critical section, is logged with its
            // message and handed to the callback instead of propagating.
            app.transport.internal.transport.runtime.logging.Logging.logWarningTagged(TAG,
                    "Error scheduling event %s", e.getMessage());
            callback.accept(e);
        }
    }

    public static Object compute(DefaultScheduler scheduler, TransportContext context, Event event) {
        // A negative persist result is treated as a full store; the exception leaves the critical
        // section and reaches the catch in load.
        if (scheduler.store.persist(context, event) < 0) {
            throw new IllegalStateException("The event store is full.");
        }
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }
}
