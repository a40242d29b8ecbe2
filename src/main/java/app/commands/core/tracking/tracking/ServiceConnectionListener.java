package app.commands.core.tracking.tracking;

import android.net.Uri;

/** A transport of sessions. */
public interface ServiceConnectionListener {
    void dump(BaseServiceClient session);

    Uri getUri();
}
