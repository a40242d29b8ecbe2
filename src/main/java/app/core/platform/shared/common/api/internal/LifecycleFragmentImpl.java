/*
 * A headless support fragment, reused per host activity under one fixed tag, that passes each of
 * its lifecycle events on to callbacks registered under string tags. getOrCreate looks first in a
 * static weak cache, then in the activity's fragment manager, and otherwise commits a new
 * fragment; it records the result in the cache. Each lifecycle override calls super, records a
 * numeric state, then calls the same method on every stored callback in map iteration order.
 * addCallback stores a callback and, once the fragment has been created, posts a delivery task to
 * the main looper. Saved state is split into one sub-bundle per callback tag.
 */
package app.core.platform.shared.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import app.core.platform.shared.os.shared.LooperHandler;
import support.collection.IndexedMap;
import support.core.KeepAnnotation;
import support.fragment.core.HostActivity;

/**
 * Headless fragment that forwards its lifecycle events to the registered {@link LifecycleCallback}s.
 */
public final class LifecycleFragmentImpl extends Fragment implements LifecycleFragment {
    /**
     * Shared across all instances. The weak keys do not keep an activity alive, and the
     * WeakReference values do not keep a fragment alive, so an entry can exist whose reference has
     * been cleared.
     */
    public static WeakHashMap<HostActivity, WeakReference<LifecycleFragmentImpl>> fragmentsByActivity = new WeakHashMap<>();

    // Lifecycle callbacks stored in the fragment, keyed by tag
    public Map<String, LifecycleCallback> callbacks = new IndexedMap<>();

    // Saved instance state passed to onCreate
    public Bundle savedState;

    // Lifecycle state: 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed
    public int lifecycleState = 0;

    // Mandatory empty public constructor
    public LifecycleFragmentImpl() {

    }

    /**
     * Lookup order is the cache, then the fragment manager by tag, then a new fragment, so
     * repeated calls for one activity return the same instance while it is reachable.
     */
    public static LifecycleFragmentImpl getOrCreate(HostActivity activity) {
        LifecycleFragmentImpl lifecycleFragmentImpl;
        WeakReference<LifecycleFragmentImpl> reference;

        reference = fragmentsByActivity.get(activity);

        // A missing entry or a cleared reference falls through to the fragment manager lookup.
        if (reference != null && (lifecycleFragmentImpl = reference.get()) != null) {
            return lifecycleFragmentImpl;
        }

        try {
            // The cast fails if some other fragment type was added under the same tag, and that
            // failure is rethrown as IllegalStateException.
            lifecycleFragmentImpl = (LifecycleFragmentImpl) activity.getSupportFragmentManager().findFragmentByTag(
                    "SupportLifecycleFragmentImpl");
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e);
        }

        // No usable fragment attached yet: add a new one
        if (lifecycleFragmentImpl == null || lifecycleFragmentImpl.isRemoving()) {
            // The commit is asynchronous, and allowed after the activity saved its state. The
            // returned fragment stays in state 0 until its onCreate runs, so callbacks added
            // meanwhile are only stored and get onCreate later.
            lifecycleFragmentImpl = new LifecycleFragmentImpl();
            activity
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .add(lifecycleFragmentImpl, "SupportLifecycleFragmentImpl")
                    .commitAllowingStateLoss();
        }

        // The cache is written for both a found fragment and a new one, replacing any stale or
        // cleared entry for this activity.
        WeakHashMap<HostActivity, WeakReference<LifecycleFragmentImpl>> weakMap = fragmentsByActivity;
        weakMap.put(activity, new WeakReference<LifecycleFragmentImpl>(
                lifecycleFragmentImpl));
        return lifecycleFragmentImpl;
    }

    public static int getLifecycleState(LifecycleFragmentImpl fragment) {
        return fragment.lifecycleState;
    }

    /**
     * Null until onCreate runs, and also null when the fragment was created without saved state.
     */
    public static Bundle getSavedState(LifecycleFragmentImpl fragment) {
        return fragment.savedState;
    }

    /**
     * Method used to add a new {@link LifecycleCallback} to this fragment.
     * Callback with specified tag must not already have been added.
     *
     * @param tagString key under which the callback is stored and its state is saved
     * @param lifecycleCallback LifecycleCallback object to be added
     */
    @Override
    public final void addCallback(String tagString, @KeepAnnotation LifecycleCallback lifecycleCallback) {
        // A duplicate tag throws and the existing callback stays in place.
        if (callbacks.containsKey(tagString)) {
            // 59 is the length of the fixed message text (27 + 32 characters). For the tag "map"
            // the capacity is 62; a null tag counts as "null", 4 characters.
            StringBuilder builder = new StringBuilder(59 + String.valueOf(tagString).length());
            builder.append("LifecycleCallback with tag ").append(tagString).append(" already added to this fragment.");
            throw new IllegalArgumentException(builder.toString());
        }
        this.callbacks.put(tagString, lifecycleCallback);
        
        // A nonzero state means onCreate has already run, so this callback missed earlier events.
        // Delivery is posted as a later main-thread message rather than run inline.
        if (this.lifecycleState > 0) {
            // run on the main UI thread
            new LooperHandler(Looper.getMainLooper())
                    .post(new CallbackDeliveryTask(this, lifecycleCallback, tagString));
        }
    }

    @Override
    public final <TCallbackHandler extends LifecycleCallback> TCallbackHandler getCallback(String str, Class<TCallbackHandler> cls) {
            // A missing tag yields null because cast accepts null. A callback of another type
            // throws ClassCastException.
            return cls.cast(this.callbacks.get(str));
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            super.dump(prefix, fd, writer, args);
            for (LifecycleCallback callback : this.callbacks.values()) {
                    callback.dump(prefix, fd, writer, args);
            }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
            super.onActivityResult(i, i2, intent);
            for (LifecycleCallback onActivityResult : this.callbacks.values()) {
                    onActivityResult.onActivityResult(i, i2, intent);
            }
    }

    @Override
    public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            this.lifecycleState = 1;
            this.savedState = bundle;
            // Each callback reads back only the sub-bundle saved under its own tag, and gets null
            // on first creation or when its tag has no entry.
            for (Map.Entry<String, LifecycleCallback> next : this.callbacks.entrySet()) {
                    next.getValue().onCreate(bundle != null ? bundle.getBundle(next.getKey()) : null);
            }
    }

    @Override
    public final void onDestroy() {
            super.onDestroy();
            this.lifecycleState = 5;
            for (LifecycleCallback onDestroy : this.callbacks.values()) {
                    onDestroy.onDestroy();
            }
    }

    @Override
    public final void onResume() {
            super.onResume();
            this.lifecycleState = 3;
            for (LifecycleCallback onResume : this.callbacks.values()) {
                    onResume.onResume();
            }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
            super.onSaveInstanceState(bundle);
            // Each callback writes into a fresh bundle stored under its tag, which is how onCreate
            // hands it back on restore.
            if (bundle != null) {
                    for (Map.Entry<String, LifecycleCallback> next : this.callbacks.entrySet()) {
                            Bundle bundle2 = new Bundle();
                            next.getValue().onSaveInstanceState(bundle2);
                            bundle.putBundle(next.getKey(), bundle2);
                    }
            }
    }

    @Override
    public final void onStart() {
            super.onStart();
            this.lifecycleState = 2;
            for (LifecycleCallback onStart : this.callbacks.values()) {
                    onStart.onStart();
            }
    }

    @Override
    public final void onStop() {
            super.onStop();
            this.lifecycleState = 4;
            for (LifecycleCallback onStop : this.callbacks.values()) {
                    onStop.onStop();
            }
    }

    @Override
    public final boolean isStarted() {
            // Because stop sets 4 and destroy sets 5, this also returns true after onStop and
            // onDestroy, not only while started or resumed.
            return this.lifecycleState >= 2;
    }

    @Override
    public final Activity getAttachedActivity() {
            // Fragment.getActivity returns null while the fragment is not attached.
            return getActivity();
    }

    @Override
    public final boolean isCreated() {
            // True from onCreate onwards, including after onDestroy, since the state is never
            // reset to 0.
            return this.lifecycleState > 0;
    }
}
