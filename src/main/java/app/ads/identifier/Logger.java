package app.ads.identifier;

/** Log sink of the ads code; each method names its level. */
public interface Logger {
    // error
    void executor(String message);

    void info(String message);

    // warning with a throwable
    void type(String message, Throwable throwable);

    // error with a throwable
    void source(String message, Throwable throwable);

    void debug(String message);

    // verbose
    void version(String message);

    void warn(String message);

    void setLevel(int level);
}
