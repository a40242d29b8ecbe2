package app.api.internal.common.service.manager.internal;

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
}
