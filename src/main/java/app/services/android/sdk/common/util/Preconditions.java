/*
 * Formats the argument-check message only when the check fails. The null check that TaggedLogger
 * calls through this class comes from the parent class.
 */
package app.services.android.sdk.common.util;

/** Argument checks with messages (see the class it extends). */
public final class Preconditions extends app.cache.provider.Qualifiers.internal.Checks {

    /** Throws IllegalArgumentException with the message formatted from args when the condition fails. */
    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }
}
