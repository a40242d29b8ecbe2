/*
 * Adds a string check to the inherited argument checks.
 */
package app.core.util.wakeful.common.internal;

import android.text.TextUtils;

/**
 * Argument checks.
 */
public final class Preconditions extends app.cache.provider.Qualifiers.internal.Checks {

    /**
     * TextUtils.isEmpty is true for null and for "", so both throw IllegalArgumentException; any
     * other string is returned as given.
     */
    public static String checkNotEmpty(String string, String message) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(message);
        }
        return string;
    }
}
