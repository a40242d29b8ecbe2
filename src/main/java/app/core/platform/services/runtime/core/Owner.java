package app.core.platform.services.runtime.core;

/**
 * Hands out the executor factory that is set in app.executor.AbstractDataBuffer.
 */
public final class Owner {
    public static app.executor.BooleanTokenBuffer executor() {
        return app.executor.AbstractDataBuffer.executor();
    }
}
