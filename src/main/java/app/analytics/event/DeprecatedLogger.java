/*
 * Implements AppLogger as a logger that drops every debug, error, warning, verbose and trace
 * message but still stores and reports a level. Setting the level also writes one info line per
 * instance, telling how to enable debug logging through a system log-tag property.
 */
package app.analytics.event;

import android.util.Log;
import app.commands.core.AppLogger;

public final class DeprecatedLogger implements AppLogger {
    public boolean hintShown;
    /**
     * Starts at 2; getLevel returns whatever setLevel last stored.
     */
    public int level = 2;

    @Override
    public final void onDebug(String message) {
    }

    @Override
    public final void onError(Exception exception) {
    }

    @Override
    public final void onWarning(String message) {
    }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void onVerbose(String message) {
    }

    @Override
    public final void onTrace(String message) {
    }

    @Override
    public final void setLevel(int level) {
        this.level = level;
        // The deprecation hint is logged only once per instance
        if (!this.hintShown) {
            String logTag = AnalyticsSettings.LOG_TAG.get();
            String propertyTag = AnalyticsSettings.LOG_TAG.get();
            // The capacity only presizes the buffer, which grows if needed.
            StringBuilder builder = new StringBuilder(91 + String.valueOf(propertyTag).length());
            Log.i(logTag, builder.append("Logger is deprecated. To enable debug logging, please run:\nadb shell setprop log.tag.").append(propertyTag).append(" DEBUG").toString());
            this.hintShown = true;
        }
    }
}
