/*
 * Base class for the hub's components, such as HubMonitor, ServiceComponent and
 * TrackerConfigParser. It holds the single AnalyticsHub and forwards its getters to it. Every
 * verbose, debug, info, warn and error call goes through logMessage. logMessage joins a tag and up
 * to three parts with formatMessage and prints the result to logcat when the tag's level is
 * loggable. WARN and ERROR calls also go to the hub's monitor as raw parts. The report helpers at
 * the end are what TrackerConfigParser calls: warnings map to WARN and errors map to ERROR.
 */
package app.analytics.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import app.commands.core.Host;
import app.common.internal.Guards;
import app.common.util.WallClock;
import app.platform.services.analytics.tracking.event.AnalyticsConfig;

/**
 * Logging helper over a required AnalyticsHub. The getters below delegate to it, and log output
 * goes to logcat under AnalyticsSettings.LOG_TAG.get().
 */
public class HubComponent {
    /**
     * Assigned only after Guards.checkNotNull(hub). It is public and final, so subclasses and
     * callers read it directly.
     */
    public final AnalyticsHub hub;

    public HubComponent(AnalyticsHub hub) {
        Guards.checkNotNull(hub);
        this.hub = hub;
    }

    /**
     * Joins the non-empty parts as "tag: a, b, c", skipping null or empty parts along with their
     * separators. For example ("Upload", "id", null, 3) gives "Upload: id, 3", and (null, "a",
     * "b", null) gives "a, b".
     */
    public static String formatMessage(String tag, Object object, Object object2, Object object3) {
        if (tag == null) {
            tag = "";
        }
        // Each part goes through toText first, so null parts become "" and are then skipped the
        // same way as empty strings.
        String toText = toText(object);
        String toText2 = toText(object2);
        String toText3 = toText(object3);
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(tag)) {
            stringBuilder.append(tag);
            // From here on, tag holds the separator for the next part rather than the tag text.
            tag = ": ";
        } else {
            tag = "";
        }
        // The first non-empty part takes whichever separator is pending: ": " after a tag, nothing
        // without one. For example, ("T", "", "b", null) gives "T: b", because the empty first
        // part leaves the separator at ": ".
        if (!TextUtils.isEmpty(toText)) {
            stringBuilder.append(tag);
            stringBuilder.append(toText);
            tag = ", ";
        }
        if (!TextUtils.isEmpty(toText2)) {
            stringBuilder.append(tag);
            stringBuilder.append(toText2);
            tag = ", ";
        }
        if (!TextUtils.isEmpty(toText3)) {
            stringBuilder.append(tag);
            stringBuilder.append(toText3);
        }
        // When every input is null or empty, the result is the empty string.
        return stringBuilder.toString();
    }

    /**
     * Every logging overload lands here. The level is an android.util.Log priority such as
     * Log.DEBUG.
     */
    private final void logMessage(int level, String tag, Object object, Object object2, Object object3) {
        // Without a monitor, messages only go to logcat.
        HubMonitor monitor = hub == null ? null : hub.getMonitorOrNull();
        String logTag = AnalyticsSettings.LOG_TAG.get();

        if (monitor == null) {
            // Formatting only runs when the level is loggable, so suppressed levels build no
            // string.
            if (Log.isLoggable(logTag, level)) Log.println(level, logTag, formatMessage(tag, object, object2, object3));
        } else {
            // Messages at WARN and above are also handed to the monitor.
            if (Log.isLoggable(logTag, level)) Log.println(level, logTag, formatMessage(tag, object, object2, object3));

            // This is not gated by Log.isLoggable, so WARN and ERROR reach the monitor as
            // raw parts even when logcat suppresses them.
            if (level >= Log.WARN) {
                // The monitor gets the tag and the unformatted parts. HubMonitor formats them
                // itself and counts the report.
                monitor.report(level, tag, object, object2, object3);
            }
        }
    }

    /**
     * Null becomes "", which makes formatMessage drop that part.
     */
    public static String toText(Object object) {
        if (object == null) {
            return "";
        } else if (object instanceof String) {
            return (String) object;
        } else if (object instanceof Boolean) {
            return object == Boolean.TRUE ? "true" : "false";
        } else if (object instanceof Throwable) {
            // Throwable.toString gives only the class name and message, so no stack trace ends up
            // in the log line.
            return ((Throwable) object).toString();
        } else {
            return object.toString();
        }
    }

    /**
     * True only when the tag is loggable at VERBOSE, the lowest level.
     */
    public static boolean isDebugLoggable() {
        String logTag = AnalyticsSettings.LOG_TAG.get();
        return Log.isLoggable(logTag, Log.VERBOSE);
    }

    /**
     * The one-part overloads pass null for the other parts, which formatMessage drops, so the
     * output is just the tag.
     */
    public final void verbose(String tag) {
        logMessage(Log.VERBOSE, tag, null, null, null);
    }

    public final void debug(String tag) {
        logMessage(Log.DEBUG, tag, null, null, null);
    }

    public final void info(String tag) {
        logMessage(Log.INFO, tag, null, null, null);
    }

    public final void warn(String tag) {
        logMessage(Log.WARN, tag, null, null, null);
    }

    public final void error(String tag) {
        logMessage(Log.ERROR, tag, null, null, null);
    }

    /**
     * The getters from here on ask the hub on every call and keep nothing in this object.
     */
    public final Context getContext() {
        return hub.getContext();
    }

    public final AppInfo getInfo() {
        return hub.getInfo();
    }

    public final TokenBinder getTokenBinder() {
        return hub.getTokenBinder();
    }

    public final CompletionSource getCompletionSource() {
        return hub.getCompletionSource();
    }

    public final AnalyticsHub getHub() {
        return hub;
    }

    /**
     * Returns the hub itself, the same object as getHub. TrackerConfigParser.getParamsOf goes
     * through this method.
     */
    public final AnalyticsHub getParams() {
        return hub;
    }

    public final WallClock getClock() {
        return hub.getClock();
    }

    public final HubMonitor getMonitor() {
        return hub.getMonitor();
    }

    public final ResultBatcher getResultBatcher() {
        return hub.getResultBatcher();
    }

    public final HashUtil getHashUtil() {
        return hub.getHashUtil();
    }

    public final TypeResolver getTypeResolver() {
        return hub.getTypeResolver();
    }

    public final Host getHost() {
        return hub.getHost();
    }

    public final AnalyticsConfig getAnalyticsConfig() {
        return hub.getAnalyticsConfig();
    }

    public final Dispatcher getDispatcher() {
        return hub.getDispatcher();
    }

    public final CompleteListener getCompleteListener() {
        return hub.getCompleteListener();
    }

    public final Component getComponent() {
        return hub.getComponent();
    }

    /**
     * The two-argument overloads log "tag: value". For example, debug("Sent", 3) prints "Sent: 3".
     */
    public final void verbose(String tag, Object object) {
        logMessage(Log.VERBOSE, tag, object, null, null);
    }

    public final void debug(String tag, Object object) {
        logMessage(Log.DEBUG, tag, object, null, null);
    }

    public final void info(String tag, Object object) {
        logMessage(Log.INFO, tag, object, null, null);
    }

    public final void warn(String tag, Object object) {
        logMessage(Log.WARN, tag, object, null, null);
    }

    public final void error(String tag, Object object) {
        logMessage(Log.ERROR, tag, object, null, null);
    }

    public final void verbose(String tag, Object object, Object object2) {
        logMessage(Log.VERBOSE, tag, object, object2, null);
    }

    public final void debug(String tag, Object object, Object object2) {
        logMessage(Log.DEBUG, tag, object, object2, null);
    }

    public final void warn(String tag, Object object, Object object2) {
        logMessage(Log.WARN, tag, object, object2, null);
    }

    public final void error(String tag, Object object, Object object2) {
        logMessage(Log.ERROR, tag, object, object2, null);
    }

    public final void debug(String tag, Object object, Object object2, Object object3) {
        logMessage(Log.DEBUG, tag, object, object2, object3);
    }

    public final void warn(String tag, Object object, Object object2, Object object3) {
        logMessage(Log.WARN, tag, object, object2, object3);
    }

    /** Reports a problem as a warning, which also reaches the monitor. */
    public final void report(String message) {
        warn(message);
    }

    /**
     * reportWarning logs at WARN, while reportError and reportValueError log at ERROR, so all
     * three also reach the monitor when there is one.
     */
    public final void reportWarning(String message, Object value) {
        warn(message, value);
    }

    public final void reportError(String message, Object value) {
        error(message, value);
    }

    public final void reportValueError(String message, Object value, Object value2) {
        error(message, value, value2);
    }
}
