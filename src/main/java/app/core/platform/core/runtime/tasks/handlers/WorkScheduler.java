package app.core.platform.core.runtime.tasks.handlers;

/** The work scheduler (upload jobs), under this package's name. */
public interface WorkScheduler extends app.core.platform.service.runtime.scheduling.jobs.WorkScheduler {
}
