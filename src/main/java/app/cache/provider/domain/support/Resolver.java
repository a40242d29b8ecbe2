package app.cache.provider.domain.support;

import app.cache.provider.TaskFactory;

/** The uploader: sends the stored events of a context to its backend, then runs done. */
public interface Resolver {
    void upload(TaskFactory context, int attempt, Runnable done);
}
