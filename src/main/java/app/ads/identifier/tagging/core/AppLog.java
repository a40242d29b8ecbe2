/*
 * Only warnings are forwarded, straight to the logger held by the ads AppLog.
 */
package app.ads.identifier.tagging.core;

/** Static log facade of the tag model; writes through the ads log facade's logger. */
public final class AppLog {
    private AppLog() {
    }

    public static void warn(String message) {
        app.ads.identifier.AppLog.logger.warn(message);
    }
}
