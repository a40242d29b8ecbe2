/*
 * Delegates null checks to Checks.checkNotNull, casting its return back to the argument's type so
 * callers can chain the checked value.
 */
package app.core.services.oauth.common.internal;

import app.common.Checks;

/** Argument checks of the oauth helpers. */
public final class Preconditions {
    private Preconditions() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T checkNotNull(T reference, String errorMessage) {
        return (T) Checks.checkNotNull(reference, errorMessage);
    }
}
