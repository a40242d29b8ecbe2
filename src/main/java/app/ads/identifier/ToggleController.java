/*
 * Drives a periodic job. A MessageTimer schedules dispatches, and TimerCallback turns each
 * dispatch message into dispatch(), which runs the job and queues the next one. setEnabled toggles
 * the volatile flag that dispatch checks, and getDispatcher lets code without a reference reach
 * the process-wide instance.
 */
package app.ads.identifier;

import android.content.Context;

/**
 * Runs a dispatch job on the main looper through a MessageTimer: now, or every period ms while
 * enabled. A toggle off cancels the pending dispatch; a toggle on dispatches at once.
 */
public final class ToggleController {

    private static final Object TOKEN = new Object();

    /** The process-wide controller, once the app's dispatch job has made one. */
    public static volatile ToggleController instance;

    private final Context context;
    private final Runnable job;
    private final long periodMs;
    private final DispatchScheduler scheduler;
    /**
     * Volatile so a write in setEnabled is seen by dispatch even when the two run on different
     * threads.
     */
    private volatile boolean enabled = true;

    /** job is the dispatch work; periodMs is the pause between dispatches, 0 for none. */
    public ToggleController(Context context, Runnable job, long periodMs) {
        // The application context is held, not the one passed in, so a passed Activity is not kept
        // alive by this controller.
        this.context = context.getApplicationContext();
        this.job = job;
        this.periodMs = periodMs;
        this.scheduler = new MessageTimer(this);
    }

    /** Turns dispatching on or off; when turned on, onEnabled runs. */
    public final void setEnabled(boolean enabled, Runnable onEnabled) {
        // The flag is set before onEnabled runs, so a dispatch it triggers finds dispatching
        // already on.
        this.enabled = enabled;
        if (enabled) {
            onEnabled.run();
        } else {
            scheduler.cancel();
        }
    }

    /** The callback that a toggle on runs: dispatch now. */
    public static Runnable createCallback(ToggleController controller) {
        return controller.scheduler::dispatchNow;
    }

    public static Context getContext(ToggleController controller) {
        return controller.context;
    }

    /** Dispatches through the process-wide controller; does nothing while there is none. */
    public static DispatchScheduler getDispatcher() {
        return new DispatchScheduler() {
            @Override
            public void cancel() {
                // Read once into a local so a concurrent change to instance cannot slip between
                // the null check and the call.
                ToggleController controller = instance;
                if (controller != null) {
                    controller.scheduler.cancel();
                }
            }

            @Override
            public void dispatchAfter(long delayMs) {
                ToggleController controller = instance;
                if (controller != null) {
                    controller.scheduler.dispatchAfter(delayMs);
                }
            }

            @Override
            public void dispatchNow() {
                ToggleController controller = instance;
                if (controller != null) {
                    controller.scheduler.dispatchNow();
                }
            }
        };
    }

    /** The token that marks this class's dispatch messages. */
    public static Object token() {
        return TOKEN;
    }

    /** Runs the job if enabled, then schedules the next dispatch after the period. */
    public static void dispatch(ToggleController controller) {
        if (!controller.enabled) {
            return;
        }
        controller.job.run();
        // With periodMs 30000 the job reruns every 30 s; with 0 it runs once per trigger. A
        // disabled controller returns above, which ends the chain.
        if (controller.periodMs > 0) {
            controller.scheduler.dispatchAfter(controller.periodMs);
        }
    }
}
