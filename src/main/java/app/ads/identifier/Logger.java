package app.ads.identifier;

/** Log sink of the ads code; each method names its level. */
public interface Logger {
    // error
    void error(String message);

    void info(String message);

    // warning with a throwable
    void warn(String message, Throwable throwable);

    // error with a throwable
    void error(String message, Throwable throwable);

    void debug(String message);

    // verbose
    void verbose(String message);

    void warn(String message);

    void setLevel(int level);
}
