/*
 * Null check that throws NullPointerException with a fixed message, or returns the argument so it
 * can be used inline.
 */
package app.auth.account.api.model.response;

/**
 * Argument checks shared by the response classes.
 */
public class Checks {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
