/*
 * Publishes a single shared executor, built once at class load and reachable through either the
 * field or the accessor.
 */
package app.core.platform.services.common.api.internal;

import java.util.concurrent.ExecutorService;

/**
 * Holds a shared executor service.
 */
public final class GacExecutorHolder {
    /**
     * A scheduled pool of two threads named from GAC_Executor.
     */
    public static final ExecutorService executor = app.executor.ExecutorFactories
            .getFactory()
            .newScheduledThreadPool(2, new app.core.platform.services.common.util.concurrent.NamedThreadFactory("GAC_Executor"), 9);

    public static ExecutorService executor() {
        return executor;
    }

}
