/*
 * Tracks LifecycleCallbacks by string tag and class for an attached Activity and reports whether
 * the host is created and started. Implementations need only the five abstract methods: each
 * default method forwards its arguments unchanged, so getCallbackOrNull and findFragment behave
 * exactly like getCallback, including what it returns for an unknown tag.
 */
package app.core.platform.services.common.api.internal;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * The one host of LifecycleCallbacks for an activity. Its callers reach it under several names;
 * the aliases hand on to addCallback, getCallback and getAttachedActivity.
 */
public interface LifecycleHost {
    void addCallback(String tag, LifecycleCallback callback);

    <C extends LifecycleCallback> C getCallback(String tag, Class<C> type);

    boolean isStarted();

    boolean isCreated();

    Activity getAttachedActivity();

    default <C extends LifecycleCallback> C getCallbackOrNull(String tag, Class<C> type) {
        return getCallback(tag, type);
    }

    default <C extends LifecycleCallback> C findFragment(String tag, Class<C> type) {
        return getCallback(tag, type);
    }

    default void register(String tag, LifecycleCallback callback) {
        addCallback(tag, callback);
    }

    default Activity getInstance() {
        return getAttachedActivity();
    }
}
