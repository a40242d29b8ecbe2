package app.ads.sdk.internal.identifier;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Dispatches the manager's pending work when the app's UI goes out of sight. */
public final class SourceComponentCallbacks implements ComponentCallbacks2 {
    public final ContainerSource source;

    public SourceComponentCallbacks(ContainerSource source) {
        this.source = source;
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            source.refresh();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }
}
