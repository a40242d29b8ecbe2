/*
 * Callback interface that receives a job's config and its JobScheduler parameters.
 */
package app.sdk.platform.common.analytics.event;

import android.app.job.JobParameters;

/** Work that a scheduled job hands on, with the job config and the job's parameters. */
public interface JobCallbacks {
    void handle(JobConfig config, JobParameters parameters);
}
