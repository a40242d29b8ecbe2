/*
 * Hands out one shared Factory whose every call builds a new single-thread scheduled executor; the
 * factory keeps no reference to the executors it returns.
 */
package app.core.util.wakeful.common.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared factory of the executors the wakeful classes schedule on.
 */
public final class PoolExecutors {
    private static final Factory FACTORY = new Factory();

    public static Factory getFactory() {
        return FACTORY;
    }

    public static class Factory {
        public ScheduledExecutorService newScheduledExecutor() {
            // Each call creates a separate executor with its own thread, so two callers never
            // share a scheduling thread.
            return Executors.newSingleThreadScheduledExecutor();
        }
    }
}
