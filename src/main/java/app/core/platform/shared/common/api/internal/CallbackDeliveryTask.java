/*
 * Runnable that replays to a newly added lifecycle callback every lifecycle event its fragment has
 * already passed, using the fragment's stored state number and saved bundle.
 */
package app.core.platform.shared.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/** Delivers to a callback added late the lifecycle events that its fragment has already seen. */
final class CallbackDeliveryTask implements Runnable {
    private final LifecycleFragmentImpl fragment;
    private final LifecycleCallback callback;
    private final String tag;

    CallbackDeliveryTask(LifecycleFragmentImpl fragment, LifecycleCallback callback, String tag) {
        this.fragment = fragment;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void run() {
        int state = LifecycleFragmentImpl.getLifecycleState(fragment);
        // States are cumulative: state 3, for example, delivers onCreate, onStart and onResume, in
        // that order.
        if (state > 0) {
            Bundle saved = LifecycleFragmentImpl.getSavedState(fragment);
            // The callback gets only the sub-bundle stored under its tag, or null when nothing was
            // saved.
            callback.onCreate(saved != null ? saved.getBundle(tag) : null);
        }
        if (state >= 2) {
            callback.onStart();
        }
        if (state >= 3) {
            callback.onResume();
        }
        if (state >= 4) {
            callback.onStop();
        }
        if (state >= 5) {
            callback.onDestroy();
        }
    }
}
