/*
 * Adds requireNonNull, which runs checkNotNull with the fixed message "null reference" and returns
 * the value it was given.
 */
package app.api.internal.common.service.manager.util;

/** Argument checks (see the class it extends). */
public final class Preconditions extends app.cache.provider.Qualifiers.internal.Checks {

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value, "null reference");
    }
}
