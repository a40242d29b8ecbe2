/*
 * Adds a TaskContext overload of schedule that casts the context to TransportContext and calls the
 * inherited schedule with the same attempt.
 */
package app.core.platform.service.runtime.scheduling.jobs;

import app.cache.provider.TransportContext;
import app.core.platform.service.runtime.TaskContext;

/** The work scheduler: schedules the upload of a context's events, attempt counting from 1. */
public interface WorkScheduler extends app.cache.provider.async.tasks.WorkScheduler {
    default void schedule(TaskContext context, int attempt) {
        schedule((TransportContext) context, attempt);
    }
}
