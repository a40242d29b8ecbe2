/*
 * Throws NullPointerException for a null hit; any non-null object passes without further checks.
 */
package app.common.util;

/** Checks a hit before it is sent. */
public final class HitValidator {
    private HitValidator() {
    }

    public static void validate(Object hit) {
        if (hit == null) {
            throw new NullPointerException("hit is null");
        }
    }
}
