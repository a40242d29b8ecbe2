package app.commands.core;

import android.content.Context;
import android.util.DisplayMetrics;
import app.analytics.sdk.core.data.event.Settings;

/** The device the analytics run on. */
public final class Host {
    private final Context context;

    public Host(Context context) {
        this.context = context;
    }

    /** The size of the default display, read anew on each call. */
    public Settings getSettings() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Settings settings = new Settings();
        settings.port = metrics.widthPixels;
        settings.resolver = metrics.heightPixels;
        return settings;
    }
}
