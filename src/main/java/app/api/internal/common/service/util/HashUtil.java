/*
 * Static helpers: equal is null-safe, hash and hashOf both give Arrays.hashCode of their
 * arguments, and toStringHelper starts a builder that collects "key=value" strings.
 */
package app.api.internal.common.service.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Equality, hash and toString helpers. */
public final class HashUtil {
    private HashUtil() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal through the reference check; a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static int hashOf(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object object) {
        return new ToStringHelper(object);
    }

    /** Builds "SimpleName{key=value, ...}" in the order the entries were added. */
    public static final class ToStringHelper {
        private final Object object;
        private final List<String> entries = new ArrayList<>();

        ToStringHelper(Object object) {
            this.object = Checks.checkNotNull(object);
        }

        public ToStringHelper add(String key, Object value) {
            entries.add(Checks.checkNotNull(key) + "=" + value);
            return this;
        }

        @Override
        public String toString() {
            // Example: a Point helper with add("x", 1) and add("y", null) prints "Point{x=1,
            // y=null}". An anonymous class has an empty simple name, which gives "{...}".
            return object.getClass().getSimpleName() + "{" + String.join(", ", entries) + "}";
        }
    }
}
