package app.sdk.internal.analytics.event.core;

import android.os.Handler;
import app.sdk.internal.analytics.common.util.Checks;

/**
 * A scheduledTime of 0 marks that no post is pending.
 */
public abstract class DelayedTask {
    public static volatile Handler resolver;
    public volatile long scheduledTime;
    public final SchedulerHub executor;
    public final Runnable source;

    public DelayedTask(SchedulerHub executor) {
        Checks.checkNotNull(executor);
        this.executor = executor;
        source = new ScheduledRunnable(this);
    }

    public static SchedulerHub getExecutor(DelayedTask scheduler) {
        return scheduler.executor;
    }

    // Lazily creates the handler on the main looper, shared by all schedulers
    private final Handler getHandler() {
        if (DelayedTask.resolver == null) {
            Handler handler;
            synchronized (DelayedTask.class) {
                // Checked again under the lock so concurrent first calls create only one handler.
                if (DelayedTask.resolver == null) {
                    DelayedTask.resolver = new SchedulerHandler(executor.context().getMainLooper());
                }
                handler = DelayedTask.resolver;
            }
            return handler;
        }
        return DelayedTask.resolver;
    }

    public static long clearScheduledTime(DelayedTask scheduler, long time) {
        scheduler.scheduledTime = 0L;
        return 0L;
    }

    public final long getElapsedTime() {
        if (scheduledTime != 0L) {
            // abs keeps the result non-negative if now() is earlier than scheduledTime.
            return Math.abs(executor.resolver().now() - scheduledTime);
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
                long left = delay - Math.abs(executor.resolver().now() - scheduledTime);
                if (left >= 0L) {
                    remaining = left;
                }
                getHandler().removeCallbacks(source);
                if (!getHandler().postDelayed(source, remaining)) {
                    executor.getLogger().warn("Failed to adjust delayed post. time", remaining);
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
		scheduledTime = executor.resolver().now();
		if (!getHandler().postDelayed(source, delay))
			executor.getLogger().warn("Failed to schedule delayed post. time", delay);
	}

    /** schedule under the name that DeviceAnalyticsClient calls. */
    public final void scheduleDisconnect(long delay) {
        schedule(delay);
    }

    public final void cancel() {
        scheduledTime = 0L;
        getHandler().removeCallbacks(source);
    }
}
