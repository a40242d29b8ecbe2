/*
 * Plain mutable holder: lastRefreshTime starts at 0, and body and resource start at null until a
 * caller sets them.
 */
package app.ads.identifier.sdk.model.state;

import app.lib.sdk.ads.internal.resource.ServerResource;
import app.lib.sdk.ads.internal.resource.RequestBody;

/** A container as it is saved: the resource, when it was loaded, and what is kept beside it. */
public class VersionInfo {
    public long lastRefreshTime;
    public RequestBody body;
    public ServerResource resource;
}
