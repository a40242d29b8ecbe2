/*
 * Hands out a new logging single-thread executor on every get call, so each caller gets its own
 * worker thread; the factory itself is one shared instance.
 */
package app.cache.provider;

import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Provides the runtime's background executor, one that logs what its tasks throw. */
public final class ExecutorFactory implements Provider<Executor> {
    static final ExecutorFactory INSTANCE = new ExecutorFactory();

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Executor get() {
        return ExecutionModule.createLoggingExecutor();
    }
}
