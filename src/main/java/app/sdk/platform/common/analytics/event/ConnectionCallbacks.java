package app.sdk.platform.common.analytics.event;

import android.app.job.JobParameters;

/** Work that a scheduled job hands on, with the config source and the job's parameters. */
public interface ConnectionCallbacks {
    void handle(ConfigSource configSource, JobParameters parameters);
}
