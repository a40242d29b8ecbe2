package app.cache.provider;

import app.cache.ExceptionHandler;

/**
 * Callback that receives a {@link TaskExecutors} together with an {@link ExceptionHandler}.
 */
public interface ErrorMapper {
    /**
     * Both arguments arrive together on each call; nothing is stored.
     */
    void accept(TaskExecutors executors, ExceptionHandler handler);
}
