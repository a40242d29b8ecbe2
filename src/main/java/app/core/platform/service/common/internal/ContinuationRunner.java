package app.core.platform.service.common.internal;

/** Argument and state checks. */
public final class ContinuationRunner {
    private ContinuationRunner() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
