/*
 * Builds executors for background work: a plain single-thread service, and the same kind of
 * service wrapped in SafeLoggingExecutor so that task exceptions are logged instead of thrown on
 * the worker.
 */
package app.cache.provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Provides single-thread executors wrapped so that exceptions thrown by tasks are logged.
 */
@app.cache.provider.annotations.Internal
public abstract class ExecutionModule {

    /**
     * Each call creates a new executor with one non-daemon thread that runs tasks one at a time in
     * submission order. The caller owns it and must shut it down.
     */
    public static ExecutorService createSingleThreadExecutor() {
        // The task queue is unbounded, so submissions never block but can pile up while one slow
        // task runs.
        return Executors.newSingleThreadExecutor();
    }

    @app.cache.provider.annotations.Timed
    @common.annotations.Pure
    public static Executor createLoggingExecutor() {
        // Wraps a fresh single-thread service. The returned Executor type has no shutdown method,
        // and the worker thread stays alive.
        return new SafeLoggingExecutor(ExecutionModule.createSingleThreadExecutor());
    }

}
