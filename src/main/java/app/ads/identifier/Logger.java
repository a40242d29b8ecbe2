/*
 * Implemented by AndroidTagLogger, through which AppLog writes; setLevel takes an int whose values
 * are left to the implementation.
 */
package app.ads.identifier;

/** Log sink of the ads code; each method names its level. */
public interface Logger {
    void error(String message);

    void info(String message);

    void warn(String message, Throwable throwable);

    void error(String message, Throwable throwable);

    void debug(String message);

    void verbose(String message);

    void warn(String message);

    void setLevel(int level);
}
