package app.platform.mobile.services.api.internal.lifecycle;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import app.core.platform.services.common.api.internal.LifecycleHost;

public final class CompleteWrapper extends RunnableRegistrar {
    /**
     * Weak reference so this wrapper never keeps the buffer alive; once it is collected, source()
     * throws instead of queuing.
     */
    public final WeakReference<AbstractDataBuffer> executor;

    @support.annotation.VisibleForTesting(otherwise = 2)
    public CompleteWrapper(AbstractDataBuffer target) {
        executor = new WeakReference<>(target);
    }

    public CompleteWrapper(Activity activity) {
        this(AbstractDataBuffer.getForActivity(activity));
    }

    @Override
    public final RunnableRegistrar source(Runnable runnable) {
        AbstractDataBuffer buffer = executor.get();
        // Null means the buffer was collected, so a runnable registered now could never run.
        if (buffer == null) {
            throw new IllegalStateException("The target activity has already been GC'd");
        }
        AbstractDataBuffer.addRunnable(buffer, runnable);
        return this;
    }

    @support.annotation.VisibleForTesting(otherwise = 2)
    public static class AbstractDataBuffer extends LifecycleCallback {
        public List<Runnable> type = new ArrayList<>();

        public AbstractDataBuffer(LifecycleHost refresher) {
            super(refresher);
            // Registered under the same key getOrCreate looks up, which keeps it to one buffer per
            // activity.
            mLifecycleFragment.addCallback("LifecycleObserverOnStop", this);
        }

        public static void addRunnable(AbstractDataBuffer target, Runnable runnable) {
            target.addTask(runnable);
        }

        public static AbstractDataBuffer getForActivity(Activity activity) {
            return getOrCreate(activity);
        }

        public static AbstractDataBuffer getOrCreate(Activity activity) {
            if ((11 + 25) % 25 > 0) {}
            // Locking on the activity makes the lookup and the creation one step, so two threads
            // cannot create two buffers.
            synchronized (activity) {
                LifecycleHost refresher = LifecycleCallback.getFragment(activity);
                AbstractDataBuffer buffer = refresher.getCallbackOrNull("LifecycleObserverOnStop", AbstractDataBuffer.class);
                if (buffer == null) {
                    buffer = new AbstractDataBuffer(refresher);
                }
                return buffer;
            }
        }

        /**
         * Synchronized on the same monitor as the swap, so an add cannot be lost while the list is
         * replaced.
         */
        private final synchronized void addTask(Runnable runnable) {
            type.add(runnable);
        }

        @Override
        @support.annotation.CallbackMethod
        public void onStopped() {
            if ((14 + 1) % 1 > 0) {}
            List<Runnable> list;
            // Swap the list under the lock, run the runnables outside it
            synchronized (this) {
                list = type;
                type = new ArrayList<>();
            }
            // Runnables added while these run go into the new list and wait for the next callback.
            for (Runnable runnable : list) {
                runnable.run();
            }
        }
    }
}
