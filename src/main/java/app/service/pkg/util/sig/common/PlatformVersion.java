package app.service.pkg.util.sig.common;

import android.os.Build;

/**
 * Platform version checks of the sig utilities.
 */
public final class PlatformVersion {
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
