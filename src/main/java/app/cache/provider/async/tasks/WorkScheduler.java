/*
 * Contract for scheduling the upload of one transport context, given an attempt count.
 */
package app.cache.provider.async.tasks;

import app.cache.provider.TransportContext;

/**
 * The work scheduler: schedules the upload of a context's events for an attempt.
 */
public interface WorkScheduler {
    void schedule(TransportContext context, int attempt);
}
