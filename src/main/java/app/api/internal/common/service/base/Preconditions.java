/*
 * Holder that cannot be instantiated and forwards null checks to Checks, returning whatever Checks
 * returns.
 */
package app.api.internal.common.service.base;

import app.api.internal.common.service.util.Checks;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }
}
