package app.services.android.sdk.common.util;

/** Argument checks with messages. */
public final class ContinuationRunner {
    private ContinuationRunner() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Throws IllegalArgumentException with the message formatted from args when the condition fails. */
    public static void checkArgument(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }
}
