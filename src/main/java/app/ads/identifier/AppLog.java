/*
 * Every method forwards to the one shared logger, and log maps to the info level. Because logger
 * is public and not final, replacing it redirects all of this logging.
 */
package app.ads.identifier;

/** Static log facade of the ads code, writing to android.util.Log through AndroidTagLogger. */
public final class AppLog {
    /**
     * Replacing this field affects every later call, on every thread.
     */
    public static Logger logger = new AndroidTagLogger();

    private AppLog() {
    }

    public static void log(String message) {
        logger.info(message);
    }

    public static void error(String message, Throwable throwable) {
        logger.error(message, throwable);
    }

    public static void error(String message) {
        logger.error(message);
    }

    public static void setLevel(int level) {
        logger.setLevel(level);
    }

    public static void verbose(String message) {
        logger.verbose(message);
    }

    public static void warn(String message) {
        logger.warn(message);
    }
}
