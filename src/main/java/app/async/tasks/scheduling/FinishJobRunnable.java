/*
 * Defers a call to JobInfoSchedulerService.wMqkuyEMuyyrmQdsLUuQvJwilWERxU. create stores a service
 * and its job parameters, and run passes both, unchanged, to that static method on whatever thread
 * runs it.
 */
package app.async.tasks.scheduling;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/**
 * Runnable that holds a service and its job parameters so the hand-off to the service's static
 * handler can be deferred and run on whichever thread executes it.
 */
public final class FinishJobRunnable implements Runnable {
    /**
     * Final and set once, so every run call passes the same service and parameters.
     */
    public final JobInfoSchedulerService service;
    public final JobParameters jobParameters;

    /**
     * The parameters come in the order service, then job parameters, matching create and dispatch.
     */
    public FinishJobRunnable(JobInfoSchedulerService jobInfoSchedulerService, final JobParameters jobParameters) {
        this.service = jobInfoSchedulerService;
        this.jobParameters = jobParameters;
    }

    /**
     * Returns the listener typed as Runnable. Both references are stored as given, with no null
     * check here.
     */
    public static Runnable create(JobInfoSchedulerService service, JobParameters jobParameters) {
        return new FinishJobRunnable(service, jobParameters);
    }

    // Hands the parameters to the service's static handler.
    public static void dispatch(JobInfoSchedulerService service, JobParameters parameters) {
        // Called once per run, so running the same instance twice calls it twice with the same
        // arguments.
        JobInfoSchedulerService.wMqkuyEMuyyrmQdsLUuQvJwilWERxU(service, parameters);
    }

    @Override
    public void run() {
        // The hand-off happens only when run() is called, not at construction, so the service
        // receives the parameters at that later time.
        dispatch(service, jobParameters);
    }
}
