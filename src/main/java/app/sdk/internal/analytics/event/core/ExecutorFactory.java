/*
 * Interface that DefaultExecutorFactory implements to produce thread pools.
 */
package app.sdk.internal.analytics.event.core;

import java.util.concurrent.ExecutorService;

/** Makes executors of a given number of threads. */
public interface ExecutorFactory {
    ExecutorService newExecutor(int threads);
}
