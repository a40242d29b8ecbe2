package app.cache.provider;

import app.cache.ExceptionHandler;

/**
 * Callback that receives a {@link SendRequest} together with an {@link ExceptionHandler}.
 */
public interface SendRequestHandler {
    /**
     * Both arguments arrive together on each call; nothing is stored.
     */
    void accept(SendRequest executors, ExceptionHandler handler);
}
