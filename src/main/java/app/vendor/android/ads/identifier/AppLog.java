/*
 * Non-instantiable logging shim. error and log pass the message unchanged to the error and info
 * methods of another AppLog class's static logger.
 */
package app.vendor.android.ads.identifier;

/** Static log facade of the vendor model; writes through the ads log facade's logger. */
public final class AppLog {
    private AppLog() {
    }

    public static void error(String message) {
        app.ads.identifier.AppLog.logger.error(message);
    }

    public static void log(String message) {
        app.ads.identifier.AppLog.logger.info(message);
    }
}
