/*
 * Hands out the shared ServiceAvailability as a VersionResolver; AvailabilityCache's no-argument
 * constructor uses it.
 */
package app.auth.account.api.model;

/**
 * Gives the default resolver of the companion app's availability.
 */
public final class VersionResolvers {
    private VersionResolvers() {
    }

    public static VersionResolver defaultResolver() {
        return ServiceAvailability.getInstance();
    }
}
