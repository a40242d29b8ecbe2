/*
 * Declares a leveled logging sink with four message severities, exception reporting and a settable
 * integer level.
 */
package app.commands.core;

/** A logger with a level. */
public interface AppLogger {
    void onVerbose(String message);

    void onTrace(String message);

    void onDebug(String message);

    void onWarning(String message);

    void onError(Exception exception);

    int getLevel();

    void setLevel(int level);
}
