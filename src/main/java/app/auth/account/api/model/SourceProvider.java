package app.auth.account.api.model;

/**
 * Gives the default resolver of the companion app's availability.
 */
public final class SourceProvider {
    private SourceProvider() {
    }

    public static VersionResolver defaultSource() {
        return ServiceAvailability.getInstance();
    }
}
