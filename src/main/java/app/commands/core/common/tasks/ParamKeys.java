/*
 * Builds indexed hit-parameter keys by appending an index to a fixed prefix; every helper
 * delegates to prefixed and so shares its handling of non-positive indices. Several helpers give
 * identical keys: cdPrefix and cdPrefixAlt both return cd7 for 7. The ampersand helpers give a
 * second form, so ilPrefix(5) is il5 while ampIlPrefix(5) is &il5.
 */
package app.commands.core.common.tasks;

import app.commands.core.common.util.logging.Logger;
import app.commands.core.common.annotations.markers.ResultMarker;

@ResultMarker
public final class ParamKeys {
    /**
     * cmPrefix(1) gives cm1; the index is written in plain decimal with no padding.
     */
    public static String cmPrefix(int index) {
        return prefixed("cm", index);
    }

    public static String cmPrefixAlt(int index) {
        // Returns the same string as cmPrefix.
        return prefixed("cm", index);
    }

    public static String ampIlPrefix(int index) {
        return prefixed("&il", index);
    }

    public static String piPrefix(int index) {
        return prefixed("pi", index);
    }

    public static String ampPrPrefix(int index) {
        return prefixed("&pr", index);
    }

    public static String cdPrefix(int index) {
        return prefixed("cd", index);
    }

    public static String prPrefix(int index) {
        return prefixed("pr", index);
    }

    public static String promoPrefix(int index) {
        return prefixed("promo", index);
    }

    public static String cdPrefixAlt(int index) {
        return prefixed("cd", index);
    }

    public static String ampCdPrefix(int index) {
        return prefixed("&cd", index);
    }

    public static String ilPrefix(int index) {
        return prefixed("il", index);
    }

    public static String ampPromoPrefix(int index) {
        return prefixed("&promo", index);
    }

    // Appends a positive index to the prefix; logs and returns an empty string otherwise.
    public static String prefixed(String prefix, int index) {
        // Zero and negative indices return an empty string instead of throwing, so callers must
        // handle an empty key.
        if (!(index > 0)) {
            // Logger joins message and argument with a colon, so prefixed("cd", 0) logs "index out
            // of range for prefix: cd" and returns the empty key.
            Logger.warn("index out of range for prefix", prefix);
            return "";
        }
        // Capacity is 11 plus the prefix length, and a positive int has at most 10 digits, so the
        // buffer never grows. For example, prefixed("pi", 42) gives "pi42".
        return new StringBuilder(11 + String.valueOf(prefix).length()).append(prefix).append(index).toString();
    }

    public static String ampCmPrefix(int index) {
        return prefixed("&cm", index);
    }
}
