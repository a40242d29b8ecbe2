/*
 * Implemented by AdvertisingIdServiceFetcher, which binds to a remote service to get the id info.
 */
package app.ads.identifier;

import app.sdk.platform.services.sdk.platform.identifier.AdvertisingIdInfo;

/** Gets the advertising id info; blocks, and returns null when it can't be had. */
public interface AdvertisingInfoFetcher {

    AdvertisingIdInfo fetchAdvertisingInfo();
}
