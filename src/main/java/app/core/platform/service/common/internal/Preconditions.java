/*
 * Adds a checkState taking a String message, which throws IllegalStateException with exactly that
 * message when the expression is false.
 */
package app.core.platform.service.common.internal;

/** Argument and state checks (see the class it extends). */
public final class Preconditions extends app.cache.provider.Qualifiers.internal.Checks {

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
