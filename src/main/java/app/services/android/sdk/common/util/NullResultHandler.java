/*
 * Provides a ResultMarker.ResultHandler that discards every payload it is given.
 */
package app.services.android.sdk.common.util;

import app.services.android.sdk.common.model.Payload;

// Always yields null
public final class NullResultHandler implements ResultMarker.ResultHandler {
    @Override
    public final Object handle(Payload payload) {
        // The payload is never dereferenced, so a null payload also returns null.
        return null;
    }
}
