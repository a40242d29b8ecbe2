package app.services.android.sdk.common.util;

import app.services.android.sdk.common.model.Payload;

/** Holder of the result handler type. */
public final class ResultMarker {
    private ResultMarker() {
    }

    /** Turns a payload into a result. */
    public interface ResultHandler {
        Object handle(Payload payload);
    }
}
