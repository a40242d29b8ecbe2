/*
 * Reports the pixel size of the display through the given Context's resources.
 */
package app.commands.core;

import android.content.Context;
import android.util.DisplayMetrics;
import app.analytics.sdk.core.data.event.DisplaySize;

/** The device the analytics run on. */
public final class Host {
    private final Context context;

    public Host(Context context) {
        this.context = context;
    }

    /** The size of the default display, read anew on each call. */
    public DisplaySize getDisplaySize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DisplaySize size = new DisplaySize();
        // These are raw pixel counts from DisplayMetrics, not density-independent units.
        size.width = metrics.widthPixels;
        size.height = metrics.heightPixels;
        return size;
    }
}
