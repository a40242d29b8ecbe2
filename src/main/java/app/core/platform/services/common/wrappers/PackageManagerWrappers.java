/*
 * Non-instantiable static helper that returns the given context's PackageManager, giving package
 * lookups one call site.
 */
package app.core.platform.services.common.wrappers;

import android.content.Context;
import android.content.pm.PackageManager;

/** Hands out the package manager that package lookups go through. */
public final class PackageManagerWrappers {
    private PackageManagerWrappers() {
    }

    public static PackageManager packageManager(Context context) {
        return context.getPackageManager();
    }
}
