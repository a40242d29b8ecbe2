/*
 * Interface for reporting a finished job, with a reschedule choice, or stopping by start id.
 */
package app.analytics.event;

import android.app.job.JobParameters;

public interface JobCallback {

  void jobFinished(JobParameters parameters, boolean wantsReschedule);
  
  boolean stopSelfResult(int startId);
}
