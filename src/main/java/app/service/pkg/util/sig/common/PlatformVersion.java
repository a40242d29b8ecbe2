/*
 * Static checks of the running API level against fixed releases, used to choose between newer
 * platform calls and fallbacks.
 */
package app.service.pkg.util.sig.common;

import android.os.Build;

/**
 * Platform version checks of the sig utilities.
 */
public final class PlatformVersion {
    public static boolean isAtLeastKitKat() {
        // The SDK level cannot change while the process runs, so this is a cheap constant
        // comparison on every call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
