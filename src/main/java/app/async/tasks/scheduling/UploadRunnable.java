/*
 * Packages a later call to Uploader.runTask. create stores an uploader, a TransportContext held as
 * taskFactory, an int priority and an inner runnable. run passes all four, in that order, to
 * runTask.
 */
package app.async.tasks.scheduling;
import app.core.provider.core.runtime.tasks.executors.Uploader;

import app.cache.provider.TransportContext;

/**
 * Runnable that bundles an executor backend, task factory, priority and inner runnable, so a call
 * to Uploader.runTask can be passed around and submitted as a plain Runnable.
 */
public final class UploadRunnable implements Runnable {
    /**
     * These are public final fields: callers can read them, and they are never reassigned after
     * construction.
     */
    public final Uploader executor;
    public final TransportContext taskFactory;
    /**
     * Any int is stored, including zero or a negative value.
     */
    public final int priority;
    public final Runnable runnable;

    public UploadRunnable(Uploader executor, TransportContext taskFactory, int priority, Runnable runnable) {
        this.executor = executor;
        this.taskFactory = taskFactory;
        this.priority = priority;
        this.runnable = runnable;
    }

    // Forwards the stored arguments to the executor backend.
    public static void execute(Uploader executor, TransportContext taskFactory, int priority, Runnable runnable) {
        // Runs on the thread that calls run; nothing here switches threads or catches exceptions
        // from runTask.
        Uploader.runTask(executor, taskFactory, priority, runnable);
    }

    /**
     * The fields are final and set once, so each instance forwards the same four values every
     * time. Priority is passed through unchanged, with no range check here.
     */
    public static Runnable create(Uploader executor, TransportContext taskFactory, int priority, Runnable runnable) {
        return new UploadRunnable(executor, taskFactory, priority, runnable);
    }

    @Override
    public final void run() {
        // The inner runnable is not called directly. It goes to runTask together with the factory
        // and priority.
        execute(this.executor, this.taskFactory, this.priority, this.runnable);
    }
}
