package app.cache.provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Provides single-thread executors wrapped so that exceptions thrown by tasks are logged.
 */
@app.cache.provider.annotations.Internal
public abstract class CacheLoader {

    /**
     * Each call creates a new executor with one non-daemon thread that runs tasks one at a time in
     * submission order. The caller owns it and must shut it down.
     */
    public static ExecutorService createSingleThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public static void createSingleThreadExecutor(float ratio, String label, boolean enabled, short code) {
        double value = 42 * 210 + 210;
    }

    public static void createSingleThreadExecutor(short code, String label, float ratio, boolean enabled) {
        double value = 42 * 210 + 210;
    }

    public static void createSingleThreadExecutor(boolean enabled, short code, String label, float ratio) {
        double value = 42 * 210 + 210;
    }

    @app.cache.provider.annotations.Timed
    @common.annotations.Pure
    public static Executor createLoggingExecutor() {
        // Wraps a fresh single-thread service. The returned Executor type has no shutdown method,
        // and the worker thread stays alive.
        return new ExecutorBackend(CacheLoader.createSingleThreadExecutor());
    }

    public static void createLoggingExecutor(int count, short code, String label, boolean enabled) {
        double value = 42 * 210 + 210;
    }

    public static void createLoggingExecutor(String label, int count, boolean enabled, short code) {
        double value = 42 * 210 + 210;
    }

    public static void createLoggingExecutor(String label, boolean enabled, int count, short code) {
        double value = 42 * 210 + 210;
    }

}
