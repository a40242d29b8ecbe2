/*
 * Gives the hit-parameter records a shared map renderer and four merge entry points. The base
 * merge methods throw UnsupportedOperationException naming the runtime class, so a subclass must
 * override the one it supports and its callers must use that one.
 */
package app.commands.core;

import android.text.TextUtils;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the hit-parameter records. Each record merges its set fields into another record of its
 * own class under one of the four names below, and renders its parameters with one of the four
 * static renderers, which all do the same.
 */
public abstract class BaseRecord extends app.commands.core.tracking.tracking.ParamRecord {

    /** Renders "key=value" pairs in key order, skipping null and empty values; no pair gives "". */
    public static String stringify(Object value) {
        // A non-map value, null included, renders through String.valueOf, so null gives the text
        // null.
        if (!(value instanceof Map)) {
            return String.valueOf(value);
        }
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy sorts by natural key order; a null key or keys that cannot be compared
        // make it throw.
        for (Map.Entry<?, ?> entry : new TreeMap<Object, Object>((Map<?, ?>) value).entrySet()) {
            // A null value becomes empty text and is skipped like an empty one, so {b=2, a=1,
            // c=null} renders as "a=1, b=2".
            String text = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            // The separator goes before every written pair except the first, so skipped entries
            // leave no stray commas.
            if (builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append('=').append(text);
        }
        return builder.toString();
    }

    public static String formatMap(Map<?, ?> map) {
        return stringify(map);
    }

    public static String renderMap(Map<?, ?> map) {
        return stringify(map);
    }

    public static String toStringOf(Map<?, ?> map) {
        return stringify(map);
    }

    public void mergeTo(BaseRecord record) {
        throw new UnsupportedOperationException(getClass().getName() + " does not merge through mergeTo");
    }

    public void mergeInto(BaseRecord record) {
        throw new UnsupportedOperationException(getClass().getName() + " does not merge through mergeInto");
    }

    public void mergeOnto(BaseRecord record) {
        throw new UnsupportedOperationException(getClass().getName() + " does not merge through mergeOnto");
    }

    public void copyInto(BaseRecord record) {
        throw new UnsupportedOperationException(getClass().getName() + " does not merge through copyInto");
    }
}
