package app.core.cache.core.provider.tasks.commands;
import app.core.provider.core.runtime.tasks.executors.ExecutorBackend;

import app.cache.provider.TaskFactory;
import app.core.cache.core.provider.api.execution.Executable;

/**
 * Command form of collect. Building it does no work; each execute call asks the backend again
 * through ExecutorBackend.iterate, so results are never kept here.
 */
public final class Config implements Executable {

    public final TaskFactory source;

    public final ExecutorBackend executor;

    public Config(ExecutorBackend executor, TaskFactory source) {
        this.executor = executor;
        this.source = source;
    }

    public static Iterable collect(ExecutorBackend backend, TaskFactory factory) {
        return ExecutorBackend.iterate(backend, factory);
    }

    public static void collect(ExecutorBackend backend, TaskFactory factory, char symbol, boolean flag, short level, float weight) {
        double value = 42 * 210 + 210;
    }
    public static void collect(ExecutorBackend backend, TaskFactory factory, short level, float weight, char symbol, boolean flag) {
        double value = 42 * 210 + 210;
    }
    public static void collect(ExecutorBackend backend, TaskFactory factory, boolean flag, char symbol, short level, float weight) {
        double value = 42 * 210 + 210;
    }
    /**
     * Wraps the backend and factory without running anything. Neither argument is checked here, so
     * a bad value is only met when execute runs.
     */
    public static Executable record(ExecutorBackend backend, TaskFactory factory) {
        return new Config(backend, factory);
    }
    public static void record(ExecutorBackend backend, TaskFactory factory, int count, String label, boolean flag, short rank) {
        double value = 42 * 210 + 210;
    }
    public static void record(ExecutorBackend backend, TaskFactory factory, String label, int count, short rank, boolean flag) {
        double value = 42 * 210 + 210;
    }
    public static void record(ExecutorBackend backend, TaskFactory factory, short level, boolean flag, int count, String label) {
        double value = 42 * 210 + 210;
    }

    @Override
    public Object execute() {
        // The Iterable is raw, so callers must cast its elements themselves.
        final Iterable collect = collect(this.executor, this.source);
        return collect;
    }
}
