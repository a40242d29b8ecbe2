/*
 * A one-method contract, implemented by ServiceAvailability and held as the resolver in
 * AvailabilityCache.
 */
package app.auth.account.api.model;

import android.content.Context;

/**
 * Tells whether the companion app can serve a client that needs the given minimum version: 0 when
 * it can, else an error code.
 */
public interface VersionResolver {
    int resolve(Context context, int minApkVersion);
}
