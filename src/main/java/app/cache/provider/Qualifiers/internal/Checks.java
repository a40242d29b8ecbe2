/*
 * Returns the value unchanged when it is non-null, otherwise throws NullPointerException with the
 * given message.
 */
package app.cache.provider.Qualifiers.internal;

/** Null checks of the generated providers. */
public class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
