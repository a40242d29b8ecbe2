/*
 * Static forwards to HashUtil: hash is Arrays.hashCode over the arguments, and equal is true for
 * the same reference or when a.equals(b).
 */
package app.api.internal.common.service.manager.util;

import app.api.internal.common.service.util.HashUtil;

/** Equality and hash helpers. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static int hash(Object... objects) {
        return HashUtil.hash(objects);
    }

    public static boolean equal(Object a, Object b) {
        return HashUtil.equal(a, b);
    }
}
