package app.commands.core.tracking.common.util;

/** Argument checks of the tracking classes. */
public final class ContinuationRunner {
    private ContinuationRunner() {
    }

    public static <T> T validate(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
