/*
 * Base for objects that follow an activity's lifecycle. Each hook is empty by default, and
 * subclasses override the ones they need. getFragment finds or creates the host for an activity,
 * and the host given to the constructor stays in mLifecycleFragment for subclasses.
 */
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import app.core.platform.services.common.api.internal.LifecycleHost;
import app.core.platform.shared.common.api.internal.LifecycleFragment;
import app.core.platform.shared.common.api.internal.LifecycleFragmentImpl;
import support.fragment.core.HostActivity;

/**
 * Receives the lifecycle events of an activity through the headless fragment that hosts it. The
 * subclass registers itself with the host under its tag.
 */
public class LifecycleCallback {
    /**
     * Protected so that subclasses can reach the host they were built with.
     */
    protected final LifecycleHost mLifecycleFragment;

    protected LifecycleCallback(LifecycleHost host) {
        mLifecycleFragment = host;
    }

    /** The lifecycle host of the activity, created and attached on first use. */
    public static LifecycleFragment getFragment(Activity activity) {
        // The activity must be a HostActivity; any other activity throws ClassCastException.
        return LifecycleFragmentImpl.getOrCreate((HostActivity) activity);
    }

    public void onCreate(Bundle savedState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
        // onStop forwards to onStopped; a subclass that overrides onStop without calling super
        // never reaches onStopped.
        onStopped();
    }

    /** The on-stop hook that subclasses override. */
    public void onStopped() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
