/*
 * Process-wide access point for one PackageManagerWrapper. get always goes through the static
 * instance, whose synchronized getOrCreate builds the wrapper on first use. It uses the
 * application context, or the given context when the application context is null. Replacing the
 * instance field, or setting its wrapper field, changes what every later get returns.
 */
package app.service.pkg.util.sig.platform;

import app.service.pkg.util.sig.annotation.KeepApi;
import app.service.pkg.util.sig.common.VisibleForTesting;

import android.content.Context;

@KeepApi
public class PackageManagerWrappers {

    /**
     * Non-final, so the holder that get delegates to can be swapped; every call reads the field
     * afresh.
     */
    public static PackageManagerWrappers instance = new PackageManagerWrappers();

    /**
     * Once set, here or from outside, it is returned unchanged and the creation branch is skipped.
     */
    public PackageManagerWrapper wrapper = null;

    
    /**
     * Creates the wrapper once under the lock; later calls return the same wrapper and ignore their
     * context.
     */
    @VisibleForTesting
    private final synchronized PackageManagerWrapper getOrCreate(Context context) {
        // Synchronising on the holder ensures concurrent first calls create only one wrapper.
        if (this.wrapper == null) {
            // The application context outlives any activity, so the cached wrapper keeps no
            // short-lived context alive.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.wrapper = new PackageManagerWrapper(appContext);
        }
        return this.wrapper;
    }

    
    @KeepApi
    public static PackageManagerWrapper get(Context context) {
        // Reads instance on each call, so a replaced holder takes effect at once.
        return instance.getOrCreate(context);
    }
}
