package app.core.platform.services.runtime.core;

/**
 * Hands out the executor factory that is set in app.executor.ExecutorFactories.
 */
public final class Owner {
    public static app.executor.ExecutorFactory executor() {
        return app.executor.ExecutorFactories.getFactory();
    }
}
