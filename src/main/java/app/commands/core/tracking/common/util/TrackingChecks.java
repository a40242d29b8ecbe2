/*
 * Adds a generic validate that passes its argument to the inherited checkNotNull and returns that
 * result.
 */
package app.commands.core.tracking.common.util;

/** Argument checks of the tracking classes (see the class it extends). */
public final class TrackingChecks extends app.auth.account.api.model.response.Checks {

    public static <T> T validate(T reference) {
        return checkNotNull(reference);
    }
}
