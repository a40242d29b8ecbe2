/*
 * checkNotNull forwards to Checks; checkArgument throws an IllegalArgumentException with no
 * message on false and returns normally otherwise.
 */
package app.api.internal.common.service.util;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
