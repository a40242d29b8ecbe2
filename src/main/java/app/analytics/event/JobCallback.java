package app.analytics.event;

import android.app.job.JobParameters;

/**
 * Callback used with Android JobParameters objects from the platform job scheduler.
 */
public interface JobCallback {

  void executor(JobParameters parameters, boolean b);
  
  boolean source(int i);
}
