/*
 * Answers whether the app runs as an instant app and caches the answer in two static fields, keyed
 * by the application context. On O and later it asks the package manager; on earlier releases it
 * probes for the instant apps runtime class with the caller's class loader. Example: an activity
 * and a service of the same app share one application context, so the second call reuses the first
 * answer. A call with a different application context overwrites the cache, and a later call with
 * the first context looks the answer up again.
 */
package app.service.pkg.util.sig.platform;

import app.service.pkg.util.sig.annotation.KeepApi;
import app.service.pkg.util.sig.common.PlatformVersion;

import android.content.Context;

@KeepApi
public class InstantApps {
    /**
     * Compared by reference, not with equals, so only the identical application context object
     * hits the cache.
     */
    public static Context cachedContext;
    public static Boolean cachedResult;

    
    /**
     * The result is cached per application context; a different context forces a new lookup. Both
     * fields change together under the class lock.
     */
    @KeepApi
    public static boolean isInstantAppRuntime(Context context) {
        Boolean result;
        // Taken on the class object, so every caller serialises on one lock, whatever context it
        // passes.
        synchronized (InstantApps.class) {
            Context applicationContext = context.getApplicationContext();
            if (cachedContext == null || cachedResult == null || cachedContext != applicationContext) {
                // Cleared first so a failing lookup leaves no stale result and the next call
                // retries.
                cachedResult = null;
                if (PlatformVersion.isAtLeastO()) {
                    result = applicationContext.getPackageManager().isInstantApp();
                } else {
                    // Older platforms: detect the instant apps runtime by its class
                    try {
                        // Uses the passed context's class loader rather than the application
                        // context's.
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        result = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        // Only ClassNotFoundException is turned into false; any other error leaves
                        // the method.
                        result = Boolean.FALSE;
                    }
                }
                cachedResult = result;
                cachedContext = applicationContext;
            }
            // Read back from the field, so a cache hit and a fresh lookup return through the same
            // path; the value is non-null in both cases.
            result = cachedResult;
        }
        // Unboxed outside the lock; another caller cannot change this local copy.
        return result.booleanValue();
    }
}
