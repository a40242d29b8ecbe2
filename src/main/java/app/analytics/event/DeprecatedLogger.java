package app.analytics.event;

/**
 * Every message and error callback drops its input; only the level is kept, and setLevel logs a
 * one-time hint instead.
 */
public final class DeprecatedLogger implements app.commands.core.AppLogger {
    public boolean hintShown;
    /**
     * getLevel returns 2 until setLevel is called.
     */
    public int level = 2;

    @Override
    public final void onDebug(java.lang.String message) {
    }

    @Override
    public final void onError(java.lang.Exception exception) {
    }

    @Override
    public final void onWarning(java.lang.String message) {
    }

    @Override
    public final int getLevel() {
        return this.level;
    }

    @Override
    public final void onVerbose(java.lang.String message) {
    }

    @Override
    public final void onTrace(java.lang.String message) {
    }

    @Override
    public final void setLevel(int level) {
        // The level is stored on every call, even after the hint has already been shown.
        this.level = level;
        // The deprecation hint is logged only once per instance
        if (!this.hintShown) {
            java.lang.String logTag = AnalyticsSettings.LOG_TAG.get();
            java.lang.String propertyTag = AnalyticsSettings.LOG_TAG.get();
            // Capacity is 91 plus the tag length, so the fixed text and the tag fit without the
            // builder growing.
            StringBuilder builder = new StringBuilder(91 + String.valueOf(propertyTag).length());
            android.util.Log.i(logTag, builder.append("Logger is deprecated. To enable debug logging, please run:\nadb shell setprop log.tag.").append(propertyTag).append(" DEBUG").toString());
            this.hintShown = true;
        }
    }
}
