/*
 * Static helpers for wakeful broadcast handling on top of the base receiver class. onReceive sends
 * a non-null intent to the shared tracker instance when a context is given, or else logs a warning
 * that carries the intent's URI form. In both cases it then returns the base class's wakeful check
 * for that intent. The remaining methods are thin pass-throughs to the tracker, the Log, String
 * and Intent calls.
 */
package app.core.util.wakeful.receiver;

import app.core.util.wakeful.common.annotation.PublicApi;
import app.core.util.wakeful.common.internal.InternalApi;
import app.core.util.wakeful.common.tracking.WakefulIntentTracker;
import lib.compat.core.WakefulReceiverBase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

@InternalApi
@PublicApi
public abstract class WakefulReceiverCompat extends WakefulReceiverBase {
    /**
     * Public and non-final, so whatever value it holds when a warning is written is the tag that
     * gets used.
     */
    public static String logTag = "GCoreWakefulBroadcastReceiver";

    /**
     * Hands the intent to the tracker (or logs a warning when there is no context)
     * and completes it; a null intent yields {@code false}.
     */
    @PublicApi
    @SuppressLint("UnwrappedWakefulBroadcastReceiver")
    public static boolean onReceive(Context context, Intent intent) {
        final boolean isWakefulIntent;
        // A null intent returns false at once, with no tracker call and no warning.
        if (intent == null) {
            isWakefulIntent = false;
        } else {
            if (context != null) {
                getTracker().handleIntent(context, intent);
            } else {
                logWarning(logTag,
                        "context shouldn't be null. intent: " + toText(intentToUri(intent, 0)));
            }
            // Runs whether or not a context was present, so a missing context still reports the
            // intent's wakeful flag.
            isWakefulIntent = isWakefulIntent(intent);
        }
        return isWakefulIntent;
    }

    public static boolean isWakefulIntent(Intent intent) {
        return WakefulReceiverBase.checkWakefulIntent(intent);
    }

    public static WakefulIntentTracker getTracker() {
        return WakefulIntentTracker.getInstance();
    }

    public static int logWarning(String tag, String message) {
        return Log.w(tag, message);
    }

    public static int textLength(String text) {
        return text.length();
    }

    /**
     * Same handling as onReceive's tracker call, but with a tracker the caller supplies instead of
     * the shared instance.
     */
    public static void dispatchIntent(WakefulIntentTracker tracker, Context context, Intent intent) {
        tracker.handleIntent(context, intent);
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    public static String toText(Object value) {
        return String.valueOf(value);
    }

    public static String intentToUri(Intent intent, int flags) {
        return intent.toUri(flags);
    }
}
