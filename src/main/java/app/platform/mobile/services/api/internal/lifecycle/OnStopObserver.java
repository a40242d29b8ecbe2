/*
 * Queues runnables to run when an activity stops. Each observer wraps the one LifecycleCallback
 * that is found or created in the activity's lifecycle host, addTask appends to that callback's
 * list, and onStopped swaps the list out and runs it. Every runnable runs at most once, and each
 * stop drains whatever was queued since the previous stop. The observer holds the callback weakly,
 * and every observer made for the same activity shares that callback.
 */
package app.platform.mobile.services.api.internal.lifecycle;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import app.core.platform.services.common.api.internal.LifecycleHost;

public final class OnStopObserver extends ActivityLifecycleObserver {
    /**
     * Weak reference so this observer never keeps the callback alive; once it is collected, onStopCallOnce()
     * throws instead of queuing.
     */
    public final WeakReference<LifecycleObserverOnStop> callbackRef;

    @androidx.annotation.VisibleForTesting(otherwise = 2)
    public OnStopObserver(LifecycleObserverOnStop target) {
        callbackRef = new WeakReference<>(target);
    }

    public OnStopObserver(Activity activity) {
        // Finds or creates the activity's callback, so every observer made for one activity shares
        // one queue.
        this(LifecycleObserverOnStop.getForActivity(activity));
    }

    @Override
    public final ActivityLifecycleObserver onStopCallOnce(Runnable runnable) {
        LifecycleObserverOnStop callback = callbackRef.get();
        // Null means the callback was collected, so a runnable registered now could never run.
        if (callback == null) {
            throw new IllegalStateException("The target activity has already been GC'd");
        }
        // The runnable is queued under the callback's lock and runs once, at its next onStopped.
        LifecycleObserverOnStop.addRunnable(callback, runnable);
        return this;
    }

    @androidx.annotation.VisibleForTesting(otherwise = 2)
    public static class LifecycleObserverOnStop extends LifecycleCallback {
        /**
         * Each onStopped replaces this with a fresh list, so a reference taken earlier no longer
         * receives adds; new tasks go through addTask.
         */
        public List<Runnable> runnables = new ArrayList<>();

        public LifecycleObserverOnStop(LifecycleHost host) {
            super(host);
            // Registered under the same key getOrCreate looks up, which keeps it to one callback per
            // activity.
            mLifecycleFragment.addCallback("LifecycleObserverOnStop", this);
        }

        public static void addRunnable(LifecycleObserverOnStop target, Runnable runnable) {
            target.addTask(runnable);
        }

        public static LifecycleObserverOnStop getForActivity(Activity activity) {
            return getOrCreate(activity);
        }

        public static LifecycleObserverOnStop getOrCreate(Activity activity) {
            // Locking on the activity makes the lookup and the creation one step, so two threads
            // cannot create two callbacks.
            synchronized (activity) {
                LifecycleHost host = LifecycleCallback.getFragment(activity);
                LifecycleObserverOnStop callback = host.getCallbackOrNull("LifecycleObserverOnStop", LifecycleObserverOnStop.class);
                // A callback is built only when none is registered; the constructor registers it,
                // so the next lookup under this lock finds it.
                if (callback == null) {
                    callback = new LifecycleObserverOnStop(host);
                }
                return callback;
            }
        }

        /**
         * Synchronized on the same monitor as the swap, so an add cannot be lost while the list is
         * replaced.
         */
        private final synchronized void addTask(Runnable runnable) {
            runnables.add(runnable);
        }

        @Override
        @support.annotation.CallbackMethod
        public void onStopped() {
            List<Runnable> list;
            // Swap the list under the lock, run the runnables outside it
            synchronized (this) {
                list = runnables;
                runnables = new ArrayList<>();
            }
            // Runnables added while these run go into the new list and wait for the next callback.
            for (Runnable runnable : list) {
                // A runnable that throws ends the loop, and the rest of this batch is lost because
                // its list has already been swapped out.
                runnable.run();
            }
        }
    }
}
