/*
 * Writes command-helper warnings to logcat under the tag Commands.
 */
package app.commands.core.common.util.logging;

import android.util.Log;

/** Warnings of the command helpers, to logcat. */
public final class Logger {
    private static final String TAG = "Commands";

    private Logger() {
    }

    /** Logs a warning as "msg: arg". */
    public static void warn(String msg, Object arg) {
        // arg goes through string concatenation, so a null argument prints as null.
        Log.w(TAG, msg + ": " + arg);
    }
}
