/*
 * Static checks whose messages pass through String.valueOf, so a null message reads "null".
 * checkNotNull returns its argument, so it can wrap an assignment or a return.
 */
package app.core.platform.services.common.internal;

/** Argument and state checks; app.platform.services.sdk.common.internal.Checks extends this one. */
public class Checks {
    protected Checks() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
