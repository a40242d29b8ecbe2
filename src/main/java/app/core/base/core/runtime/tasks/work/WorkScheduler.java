package app.core.base.core.runtime.tasks.work;

/** The work scheduler (upload jobs), under this package's name. */
public interface WorkScheduler extends app.core.platform.service.runtime.scheduling.jobs.WorkScheduler {
}
