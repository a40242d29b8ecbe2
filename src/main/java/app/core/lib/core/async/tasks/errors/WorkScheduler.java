package app.core.lib.core.async.tasks.errors;

/** The work scheduler (upload jobs), under this package's name. */
public interface WorkScheduler extends app.core.platform.service.runtime.scheduling.jobs.WorkScheduler {
}
