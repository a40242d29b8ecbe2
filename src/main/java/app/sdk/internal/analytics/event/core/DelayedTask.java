/*
 * Base for tasks that call onTimeout once after a delay, by posting a per-task Runnable to a
 * single Handler on the main looper that every instance shares. schedule records the hub clock
 * time and posts. When the delay ends, ScheduledRunnable moves to the hub's worker and calls
 * onTimeout if the task is still scheduled. adjustDelay reposts relative to the recorded time, and
 * cancel clears the time and removes the post. scheduledTime is volatile because it is written on
 * the caller's thread and read on the worker.
 */
package app.sdk.internal.analytics.event.core;

import android.os.Handler;
import app.sdk.internal.analytics.common.util.Checks;

/**
 * A scheduledTime of 0 marks that no post is pending.
 */
public abstract class DelayedTask {
    /**
     * Volatile so the double-checked creation in getHandler hands a fully built handler to other
     * threads.
     */
    public static volatile Handler mainHandler;
    public volatile long scheduledTime;
    public final SchedulerHub hub;
    public final Runnable runnable;

    public DelayedTask(SchedulerHub hub) {
        Checks.checkNotNull(hub);
        this.hub = hub;
        // One Runnable per task, so removeCallbacks removes exactly this task's pending post and
        // no other's.
        runnable = new ScheduledRunnable(this);
    }

    public static SchedulerHub getHub(DelayedTask scheduler) {
        return scheduler.hub;
    }

    // Lazily creates the handler on the main looper, shared by all schedulers
    private final Handler getHandler() {
        if (DelayedTask.mainHandler == null) {
            Handler handler;
            synchronized (DelayedTask.class) {
                // Checked again under the lock so concurrent first calls create only one handler.
                if (DelayedTask.mainHandler == null) {
                    // Only the main looper is taken from the context, so it does not matter which
                    // task's hub creates the handler.
                    DelayedTask.mainHandler = new SchedulerHandler(hub.context().getMainLooper());
                }
                handler = DelayedTask.mainHandler;
            }
            return handler;
        }
        return DelayedTask.mainHandler;
    }

    /**
     * The time argument is ignored; the method always stores 0 and returns 0.
     */
    public static long clearScheduledTime(DelayedTask scheduler, long time) {
        scheduler.scheduledTime = 0L;
        return 0L;
    }

    public final long getElapsedTime() {
        // For example, a task scheduled at 1000 with the clock now at 1250 returns 250.
        if (scheduledTime != 0L) {
            // abs keeps the result non-negative if now() is earlier than scheduledTime.
            return Math.abs(hub.clock().now() - scheduledTime);
        }
        return 0L;
    }

    public abstract void onTimeout();

    public final boolean isScheduled() {
        return this.scheduledTime != 0L;
    }

    public final void adjustDelay(long delay) {
        if (isScheduled()) {
            long remaining = 0L;
            if (delay >= 0L) {
                // The delay counts from the original schedule time: scheduled at 1000, now 1300,
                // delay 500 reposts after 200. An overdue delay posts at once.
                long left = delay - Math.abs(hub.clock().now() - scheduledTime);
                if (left >= 0L) {
                    remaining = left;
                }
                // The old post is removed before reposting, so only one post stays pending.
                getHandler().removeCallbacks(runnable);
                if (!getHandler().postDelayed(runnable, remaining)) {
                    hub.getLogger().warn("Failed to adjust delayed post. time", remaining);
                }
                return;
            }
            // A negative delay cancels the pending post.
            cancel();
        }
    }

	public final void schedule(long delay) {
		// Cancelling first keeps at most one pending post. A negative delay leaves it cancelled.
		cancel();
		if (delay < 0) return;
		// The time is stored before posting, so the worker-side check in ScheduledRunnable already
		// sees the task as scheduled.
		scheduledTime = hub.clock().now();
		if (!getHandler().postDelayed(runnable, delay))
			hub.getLogger().warn("Failed to schedule delayed post. time", delay);
	}

    /** schedule under the name that DeviceAnalyticsClient calls. */
    public final void scheduleDisconnect(long delay) {
        schedule(delay);
    }

    public final void cancel() {
        // Because the time is cleared, a run already handed to the worker reads zero and skips
        // onTimeout.
        scheduledTime = 0L;
        getHandler().removeCallbacks(runnable);
    }
}
