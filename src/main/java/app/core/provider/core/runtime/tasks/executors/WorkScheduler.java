package app.core.provider.core.runtime.tasks.executors;

/** The work scheduler (upload jobs), under this package's name. */
public interface WorkScheduler extends app.core.platform.service.runtime.scheduling.jobs.WorkScheduler {
}
