/*
 * Hands the result of a holder's disk read back to that holder: a saved container is applied, and
 * a failed read schedules a server refresh.
 */
package app.lib.sdk.ads.identifier;

import app.ads.identifier.AccessMarker;
import app.lib.sdk.ads.internal.resource.ServerResource;

/** Told of a holder's disk load: the saved container goes to the holder; with none, the server is asked now. */
public final class DiskLoadCallback {
    public final ContainerHolderImpl holder;

    /**
     * The marker is not stored.
     */
    public DiskLoadCallback(ContainerHolderImpl holder, AccessMarker marker) {
        this.holder = holder;
    }

    public void onLoaded(ServerResource resource, long loadedAt) {
        ContainerHolderImpl.applyRefresh(holder, resource, loadedAt, true);
    }

    public void onFailure() {
        // A delay of 0 asks for the refresh right away.
        ContainerHolderImpl.scheduleRefreshAfter(holder, 0);
    }
}
