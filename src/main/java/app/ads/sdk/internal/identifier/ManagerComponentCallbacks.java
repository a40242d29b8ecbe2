/*
 * Hooks the container manager into Android's memory callbacks: the system calls onTrimMemory, and
 * only the UI-hidden level leads to manager.refresh(). Configuration changes and low-memory calls
 * are ignored.
 */
package app.ads.sdk.internal.identifier;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Dispatches the manager's pending work when the app's UI goes out of sight. */
public final class ManagerComponentCallbacks implements ComponentCallbacks2 {
    public final ContainerManager manager;

    public ManagerComponentCallbacks(ContainerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTrimMemory(int level) {
        // The level is compared with ==, so any other level passed in, higher or lower, does
        // nothing.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            manager.refresh();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
