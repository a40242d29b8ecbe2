/*
 * Logging front end over android.util.Log. Each method first tests canLog for its level against
 * the logger's fixed tag, then builds the message with prefixMessage, or with formatMessage for
 * the formatted variants, and writes it under the tag passed to that call. The constructor
 * validates the tag and normalizes the prefix, and both fields stay fixed for the logger's
 * lifetime. The PII methods are gated by canLogPii instead of by level.
 */
package app.services.android.sdk.common.util;

import android.util.Log;

import app.services.android.sdk.common.annotation.KeepApi;

/**
 * Wraps android.util.Log. Level checks use the tag given at construction, and every message gets
 * the optional prefix.
 */
@KeepApi
public final class TaggedLogger {
    public final String tag;
    public final String prefix;
    public static final String resolver = null;
    public static final int ToStringHelper = 15;

    /**
     * Leaves the prefix null, so messages are logged exactly as given.
     */
    public TaggedLogger(String str) {
        this(str, null);
    }

    public TaggedLogger(String str, String str2) {
        // A null tag fails here first; otherwise str.length() on the next line would throw a bare
        // NullPointerException with no message.
        Preconditions.checkNotNull(str, "log tag cannot be null");
        // Log.isLoggable rejects tags longer than 23 characters on older Android versions, and
        // canLog passes this tag to it, so the limit is enforced up front.
        Preconditions.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        this.tag = str;
        // An empty prefix is stored as null, so prefix is either null or non-empty.
        if (str2 == null || str2.length() <= 0) {
            this.prefix = null;
        } else {
            this.prefix = str2;
        }
    }

    private String prefixMessage(String str) {
        String str2 = this.prefix;
        if (str2 != null) {
            // The prefix is joined with no separator: prefix "[Sync] " and message "done" give
            // "[Sync] done".
            return str2.concat(str);
        }
        return str;
    }

    private String formatMessage(String str, Object... objArr) {
        // Formatting runs only after the level check passes, and the prefix is added afterwards,
        // so a '%' in the prefix is never read as a format specifier.
        String format = String.format(str, objArr);
        String str2 = this.prefix;
        if (str2 != null) {
            return str2.concat(format);
        }
        return format;
    }

    @KeepApi
    public final void warn(String str, String str2) {
        // Levels are the android.util.Log constants: 2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR,
        // 7 ASSERT. Every logging method in this class passes one of them to canLog.
        if (canLog(5)) {
            Log.w(str, prefixMessage(str2));
        }
    }

    @KeepApi
    public final void error(String str, String str2) {
        if (canLog(6)) {
            Log.e(str, prefixMessage(str2));
        }
    }

    @KeepApi
    public final void logPiiInfoWithThrowable(String str, String str2, Throwable th) {
        if (canLogPii()) {
            // String.valueOf turns a null tag into "null", giving "null PII_LOG".
            String valueOf = String.valueOf(str);
            // The call's tag gets " PII_LOG" appended, so tag "Auth" becomes "Auth PII_LOG".
            Log.i(valueOf.concat(" PII_LOG"), prefixMessage(str2), th);
        }
    }

    @KeepApi
    public final void errorWithWtf(String str, String str2, Throwable th) {
        // Gated on level 7 (ASSERT), yet the message is written twice: once as an error and once
        // through wtf.
        if (canLog(7)) {
            // Each of the two calls builds its own prefixed copy of the message, and both attach
            // the throwable.
            Log.e(str, prefixMessage(str2), th);
            Log.wtf(str, prefixMessage(str2), th);
        }
    }

    @KeepApi
    public final void logPiiInfo(String str, String str2) {
        if (canLogPii()) {
            String valueOf = String.valueOf(str);
            Log.i(valueOf.concat(" PII_LOG"), prefixMessage(str2));
        }
    }

    @KeepApi
    public final void errorWithThrowable(String str, String str2, Throwable th) {
        if (canLog(6)) {
            Log.e(str, prefixMessage(str2), th);
        }
    }

    @KeepApi
    public final void debug(String str, String str2) {
        // With the default threshold described at canLog, this writes only after the tag's level
        // has been lowered to DEBUG or VERBOSE.
        if (canLog(3)) {
            Log.d(str, prefixMessage(str2));
        }
    }

    @KeepApi
    public final void warnFormatted(String str, String str2, Object... objArr) {
        if (canLog(5)) {
            // An invalid format specifier or a missing argument makes String.format throw inside
            // formatMessage, so the exception leaves warnFormatted and nothing is logged.
            Log.w(str, formatMessage(str2, objArr));
        }
    }

    @KeepApi
    public final void errorFormatted(String str, String str2, Object... objArr) {
        if (canLog(6)) {
            Log.e(str, formatMessage(str2, objArr));
        }
    }

    @KeepApi
    public final void infoWithThrowable(String str, String str2, Throwable th) {
        if (canLog(4)) {
            Log.i(str, prefixMessage(str2), th);
        }
    }

    @KeepApi
    public final void verboseWithThrowable(String str, String str2, Throwable th) {
        if (canLog(2)) {
            // VERBOSE is the lowest level, so this passes only when the tag is set to VERBOSE.
            Log.v(str, prefixMessage(str2), th);
        }
    }

    @KeepApi
    public final void warnWithThrowable(String str, String str2, Throwable th) {
        if (canLog(5)) {
            Log.w(str, prefixMessage(str2), th);
        }
    }

    // PII logging is always disabled
    @KeepApi
    public final boolean canLogPii() {
        return false;
    }

    @KeepApi
    public final void verbose(String str, String str2) {
        if (canLog(2)) {
            Log.v(str, prefixMessage(str2));
        }
    }

    @KeepApi
    public final void info(String str, String str2) {
        if (canLog(4)) {
            Log.i(str, prefixMessage(str2));
        }
    }

    // The level is checked against this logger's own tag, not the tag passed to each call
    @KeepApi
    public final boolean canLog(int i) {
        // Log.isLoggable compares i with the tag's configured level, which is INFO by default. So
        // levels 2 and 3 return false and 4 to 7 return true, unless a system property changes the
        // level.
        return Log.isLoggable(this.tag, i);
    }

    @KeepApi
    public final void debugWithThrowable(String str, String str2, Throwable th) {
        if (canLog(3)) {
            // Same gate as debug; the throwable's stack trace is added to the entry.
            Log.d(str, prefixMessage(str2), th);
        }
    }
}
