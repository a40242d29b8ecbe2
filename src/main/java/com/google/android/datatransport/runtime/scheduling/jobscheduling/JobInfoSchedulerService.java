/*
 * JobService entry point for scheduled uploads. onStartJob rebuilds a TransportContext from the
 * job's extras, initializes the transport runtime, and records the job id as running. It then
 * starts an upload whose completion runnable finishes the job. Returning true tells the platform
 * the work continues after onStartJob returns, so the job stays open until jobFinished is called.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.PersistableBundle;
import android.util.Base64;
import app.async.tasks.scheduling.FinishJobRunnable;
import app.cache.provider.TransportRuntime;
import app.cache.provider.TransportContext;
import app.core.platform.core.runtime.tasks.JobInfoScheduler;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Runs an upload job that the work scheduler scheduled, and reports it finished when it is done. */
public class JobInfoSchedulerService extends JobService {
    /** Ids of the jobs that run now: the platform lists them as pending until they finish. */
    public static final Set<Integer> running = ConcurrentHashMap.newKeySet();

    @Override
    public boolean onStartJob(JobParameters params) {
        PersistableBundle extras = params.getExtras();
        String encoded = extras.getString(JobInfoScheduler.EXTRAS);
        TransportContext context = new TransportContext(extras.getString(JobInfoScheduler.BACKEND_NAME),
                encoded == null ? null : Base64.decode(encoded, Base64.NO_WRAP),
                app.priority.PriorityMapping.priorityFromValue(extras.getInt(JobInfoScheduler.PRIORITY)));
        TransportRuntime.initialize(getApplicationContext());
        running.add(params.getJobId());
        TransportRuntime.getInstance().getUploader().upload(context, extras.getInt(JobInfoScheduler.ATTEMPT),
                FinishJobRunnable.create(this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the platform to reschedule the job if it is stopped before
        // finishing.
        return true;
    }

    /** Reports the job finished. */
    public static void wMqkuyEMuyyrmQdsLUuQvJwilWERxU(JobInfoSchedulerService service, JobParameters params) {
        running.remove(params.getJobId());
        // Passing false tells the platform not to reschedule this job.
        service.jobFinished(params, false);
    }
}
