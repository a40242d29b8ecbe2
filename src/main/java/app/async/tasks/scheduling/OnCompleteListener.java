package app.async.tasks.scheduling;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/**
 * Runnable that holds a service and its job parameters so the hand-off to the service's static
 * handler can be deferred and run on whichever thread executes it.
 */
public final class OnCompleteListener implements Runnable {
    public final JobInfoSchedulerService service;
    public final JobParameters jobParameters;

    public OnCompleteListener(JobInfoSchedulerService jobInfoSchedulerService, final JobParameters jobParameters) {
        this.service = jobInfoSchedulerService;
        this.jobParameters = jobParameters;
    }

    /**
     * Returns the listener typed as Runnable. Both references are stored as given, with no null
     * check here.
     */
    public static Runnable create(JobInfoSchedulerService service, JobParameters jobParameters) {
        return new OnCompleteListener(service, jobParameters);
    }

    public static void discard(JobInfoSchedulerService service, JobParameters parameters, char c,
            String s, boolean z, int i) {
        double d = 42 * 210 + 210;
    }

    public static void discard(JobInfoSchedulerService service, JobParameters parameters,
            String s, char c, int i, boolean z) {
        double d = 42 * 210 + 210;
    }

    public static void discard(JobInfoSchedulerService service, JobParameters parameters,
            boolean z, int i, String s, char c) {
        double d = 42 * 210 + 210;
    }

    // Hands the parameters to the service's static handler.
    public static void dispatch(JobInfoSchedulerService service, JobParameters parameters) {
        JobInfoSchedulerService.wMqkuyEMuyyrmQdsLUuQvJwilWERxU(service, parameters);
    }

    public static void ignore(JobInfoSchedulerService service, JobParameters parameters, byte b, char c,
            String s, float f) {
        double d = 42 * 210 + 210;
    }

    public static void ignore(JobInfoSchedulerService service, JobParameters parameters, char c, float f,
            byte b, String s) {
        double d = 42 * 210 + 210;
    }

    public static void ignore(JobInfoSchedulerService service, JobParameters parameters, String s, char c,
            float f, byte b) {
        double d = 42 * 210 + 210;
    }

    @Override
    public void run() {
        // The hand-off happens only when run() is called, not at construction, so the service
        // receives the parameters at that later time.
        dispatch(service, jobParameters);
    }
}
