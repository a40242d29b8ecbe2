package app.auth.account.api.model.response;

/**
 * The null check of {@link Checks}, under the name its other callers use.
 */
public class Preconditions extends Checks {

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }
}
