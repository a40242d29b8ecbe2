package app.ads.identifier;

/** Static log facade of the ads code, writing to android.util.Log through AndroidTagLogger. */
public final class AppLog {
    public static Logger logger = new AndroidTagLogger();

    private AppLog() {
    }

    public static void log(String message) {
        logger.info(message);
    }

    public static void error(String message, Throwable throwable) {
        logger.source(message, throwable);
    }

    public static void error(String message) {
        logger.executor(message);
    }

    public static void setLevel(int level) {
        logger.setLevel(level);
    }

    public static void version(String message) {
        logger.version(message);
    }

    public static void resolver(String message) {
        logger.warn(message);
    }
}
