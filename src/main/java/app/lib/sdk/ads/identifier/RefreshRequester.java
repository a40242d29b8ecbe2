/*
 * Turns a refresh request into an immediate load on the holder, but only when the holder's rate
 * limiter grants a permit.
 */
package app.lib.sdk.ads.identifier;

import app.ads.identifier.AccessMarker;

/** What a loaded container asks of its holder: a load from the server, as often as the holder's retry policy lets. */
public class RefreshRequester {
    public final ContainerHolderImpl holder;

    public RefreshRequester(ContainerHolderImpl holder, AccessMarker marker) {
        this.holder = holder;
    }

    public void refresh() {
        // When tryAcquire returns false the request is dropped; refresh queues nothing for later.
        if (ContainerHolderImpl.getRateLimiter(holder).tryAcquire()) {
            ContainerHolderImpl.scheduleRefreshAfter(holder, 0);
        }
    }
}
