/*
 * Declares a sink that dumps sessions and reports a URI of its own.
 */
package app.commands.core.tracking.tracking;

import android.net.Uri;

/** A transport of sessions. */
public interface Transport {
    void dump(TrackingSession session);

    Uri getUri();
}
