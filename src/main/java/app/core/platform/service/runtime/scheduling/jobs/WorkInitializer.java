/*
 * Hands every context in the ContextStore to the WorkScheduler with attempt 1. scheduleInGuard
 * wraps scheduleAll in a GuardedTask through GuardedTasks and runs it with
 * SyncGuard.runCriticalSection, so the walk happens inside the guard's critical section.
 * ensureContextsScheduled instead passes the Runnable from BaseServiceClient.create to the
 * injected Executor. scheduleAll loads the contexts once, walks them with one iterator and
 * dispatches each in turn, stopping at the first exception.
 */
package app.core.platform.service.runtime.scheduling.jobs;
import app.cache.provider.async.tasks.BaseServiceClient;

import app.core.platform.service.runtime.TaskContext;
import app.core.platform.service.runtime.scheduling.storage.ContextStore;
import app.core.platform.service.runtime.sync.SyncGuard;
import app.core.platform.service.runtime.sync.SyncGuard.GuardedTask;

import java.util.Iterator;
import java.util.concurrent.Executor;

/**
 * Holds the four injected collaborators. The static helpers take them as arguments, so every step
 * can be called without an instance.
 */
public class WorkInitializer implements app.cache.provider.domain.support.VersionInfo, app.cache.provider.pipeline.work.SelectHandler {
    public final Executor executor;
    public final ContextStore contextStore;
    /**
     * Receives each context with attempt 1 through dispatch.
     */
    public final WorkScheduler workScheduler;
    /**
     * Read only by scheduleInGuard; ensureContextsScheduled does not touch it directly.
     */
    public final SyncGuard guard;

    /**
     * All four fields are set once here and never reassigned.
     */
    @javax.inject.Inject
    public WorkInitializer(final Executor executor, final ContextStore contextStore, final WorkScheduler workScheduler, final SyncGuard guard) {
        this.executor = executor;
        this.contextStore = contextStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    /**
     * Iterator contract: throws NoSuchElementException once the iterator is exhausted, so check
     * hasNext first.
     */
    public static Object next(final Iterator iterator) {
        return iterator.next();
    }

    /**
     * Builds the task without running it; scheduleAll runs only when the guard calls the task's
     * execute, and its null result becomes the task's return value.
     */
    public static GuardedTask buildRequest(final WorkInitializer params) {
        return GuardedTasks.scheduleAll(params);
    }

    public static Iterator iterator(final Iterable iterable) {
        return iterable.iterator();
    }

    /**
     * Called anew for each walk, so every scheduleAll call sees what loadContexts returns at that
     * moment.
     */
    public static Iterable iterableOf(final ContextStore contextStore) {
        return contextStore.loadContexts();
    }

    public static void execute(final Executor executor, final Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Passes back whatever the guard's runCriticalSection call returns for this task.
     */
    public static Object resolve(final SyncGuard guard, final GuardedTask task) {
        return guard.runCriticalSection(task);
    }

    // Runs the scheduling work inside the guard.
    public static void scheduleInGuard(final WorkInitializer params) {
        // The request is built from these params first and only then passed to the guard. Whatever
        // the guard returns is discarded.
        resolve(params.guard, buildRequest(params));
    }

    public static boolean hasNext(final Iterator iterator) {
        return iterator.hasNext();
    }

    /**
     * Forwards the context and attempt number to the mapper unchanged.
     */
    public static void dispatch(final WorkScheduler workScheduler, final TaskContext context, final int attempt) {
        // This picks WorkScheduler's default schedule(TaskContext, int), which casts the context
        // to TransportContext, so a context of another type throws ClassCastException here.
        workScheduler.schedule(context, attempt);
    }

    // Hands every stored context to the scheduler with attempt 1.
    public static Object scheduleAll(final WorkInitializer params) {
        // The contexts are loaded once per call, and this single iterator is used for the whole
        // walk.
        final Iterator iterator = iterator(iterableOf(params.contextStore));
        // hasNext is checked before each next, so next never runs on an exhausted iterator.
        while (hasNext(iterator)) {
            // The cast assumes the store yields only TaskContext objects. Any other element throws
            // ClassCastException, and the contexts after it are never dispatched.
            final TaskContext context = (TaskContext) next(iterator);
            // Every context is passed attempt 1, whatever it went through before. Dispatch runs on
            // the calling thread, so an exception from the mapper stops the loop and skips the
            // remaining contexts.
            dispatch(params.workScheduler, context, 0x00000001);
        }
        // Always returns null, so callers get no result from this walk.
        return null;
    }

    /**
     * The Runnable comes from BaseServiceClient.create with the same params; this method adds
     * nothing around it.
     */
    public static Runnable createTask(final WorkInitializer params) {
        return BaseServiceClient.create(params);
    }

    /**
     * Nothing runs here directly. The Runnable from createTask is handed to the injected Executor,
     * which decides when and on which thread it runs.
     */
    public void ensureContextsScheduled() {
        execute(this.executor, createTask(this));
    }
}
