/*
 * Records wake lock events only as debug log lines, through one shared instance; logEvent is the
 * untimed form of logTimedEvent.
 */
package app.core.util.wakeful.common.stats;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * Log of wake lock events: 7 is an acquire, 8 a release.
 */
public final class WakeLockEventLog {
    private static final WakeLockEventLog INSTANCE = new WakeLockEventLog();

    public static WakeLockEventLog getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String key, int type, String name, String tag, String secondaryTag, int levelAndFlags, List<String> workSourceNames) {
        // An untimed event is logged with a timeout of 0.
        logTimedEvent(context, key, type, name, tag, secondaryTag, levelAndFlags, workSourceNames, 0L);
    }

    public void logTimedEvent(Context context, String key, int type, String name, String tag, String secondaryTag, int levelAndFlags, List<String> workSourceNames, long timeout) {
        // A null list logs as an empty sources field, and names are joined with commas, so ["a",
        // "b"] logs "sources=a,b".
        String sources = workSourceNames == null ? "" : TextUtils.join(",", workSourceNames);
        // The type is printed as a bare number; context must be non-null, since its package name
        // ends every line.
        Log.d("WakeLockEventLog", type + " " + key + " " + name + " tag=" + tag + " flags=" + levelAndFlags
                + " sources=" + sources + " timeout=" + timeout + " pkg=" + context.getPackageName());
    }
}
