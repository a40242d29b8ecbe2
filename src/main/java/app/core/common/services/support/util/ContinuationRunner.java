package app.core.common.services.support.util;

import app.auth.account.api.model.response.Checks;

/**
 * The null check of {@link Checks}, under the name the sign-in store uses.
 */
public class ContinuationRunner extends Checks {

    public static Object run(Object reference) {
        return checkNotNull(reference);
    }
}
