/*
 * Factory that returns fixed-size thread pools, all built with one stored thread factory.
 */
package app.sdk.internal.analytics.event.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Fixed thread pools; without a thread factory their threads are daemons, so they never keep the process up. */
public final class DefaultExecutorFactory implements ExecutorFactory {
    private final ThreadFactory threadFactory;

    public DefaultExecutorFactory(ThreadFactory threadFactory) {
        // A supplied factory is used as is, so its threads are daemons only if that factory makes
        // them so.
        this.threadFactory = threadFactory != null ? threadFactory : runnable -> {
            Thread thread = new Thread(runnable, "analytics-worker");
            thread.setDaemon(true);
            return thread;
        };
    }

    @Override
    public final ExecutorService newExecutor(int threads) {
        // Threads are created on demand up to the count; newFixedThreadPool throws
        // IllegalArgumentException for a count below 1.
        return Executors.newFixedThreadPool(threads, threadFactory);
    }
}
