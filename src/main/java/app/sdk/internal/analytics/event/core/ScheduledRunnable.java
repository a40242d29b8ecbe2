/*
 * Runnable owned by one DelayedTask that runs the task's timeout off the main thread.
 */
package app.sdk.internal.analytics.event.core;

import android.os.Looper;

/**
 * Posted by a DelayedTask. The main looper runs it when the delay is over; it then moves
 * to the hub's worker, where it clears the schedule and calls onTimeout if still scheduled.
 */
public final class ScheduledRunnable implements Runnable {
    private final DelayedTask scheduler;

    public ScheduledRunnable(DelayedTask scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        // On the main looper it only resubmits itself to the worker, so the second run takes the
        // other branch and does the work.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            DelayedTask.getHub(scheduler).getWorker().execute(this);
            return;
        }
        boolean scheduled = scheduler.isScheduled();
        // The flag is read, then cleared, before onTimeout, so onTimeout can call schedule again
        // without its new time being wiped.
        DelayedTask.clearScheduledTime(scheduler, 0L);
        if (scheduled) {
            scheduler.onTimeout();
        }
    }
}
