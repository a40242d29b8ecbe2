package app.api.internal.common.service.util;

/** Argument checks. */
public final class ContinuationRunner {
    private ContinuationRunner() {
    }

    public static <T> T checkNotNull(T value) {
        return Checks.checkNotNull(value);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
