package app.core.util.wakeful.common.internal;

import android.text.TextUtils;

/**
 * Argument checks.
 */
public final class ContinuationRunner {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static String checkNotEmpty(String string, String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
        return string;
    }
}
