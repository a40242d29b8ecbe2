package app.cache.provider.async.tasks;

import app.cache.provider.TransportContext;

/**
 * Callback that receives a task factory and a version number and returns nothing.
 */
public interface ErrorMapper {
    void executor(TransportContext t, int version);
}
