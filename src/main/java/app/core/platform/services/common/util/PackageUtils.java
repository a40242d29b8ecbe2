/*
 * Answers package questions through the package manager from PackageManagerWrappers.
 * getMetaDataVersion builds on getPackageInfo and turns every missing step into -1, while
 * isSystemApp queries application info itself and turns an unknown package into false.
 */
package app.core.platform.services.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.platform.services.common.annotation.Keep;
import app.core.platform.services.common.wrappers.PackageManagerWrappers;
import javax.annotation.Nullable;

@Keep
public class PackageUtils {

    @Nullable
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // GET_META_DATA makes the package manager fill applicationInfo.metaData, which
            // getMetaDataVersion then reads.
            return PackageManagerWrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives null rather than an exception, so callers check for null.
            return null;
        }
    }

    @Keep
    public static boolean isDeviceProtectedSupported() {
        // Always false, whatever the platform supports.
        return false;
    }

    @Keep
    public static int getMetaDataVersion(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        // A missing package, application info or meta-data bundle gives -1, the same as an absent
        // key.
        if (packageInfo == null || packageInfo.applicationInfo == null || packageInfo.applicationInfo.metaData == null) {
            return -1;
        }
        // Bundle.getInt also returns the default -1 when the key holds a value that is not an int.
        return packageInfo.applicationInfo.metaData.getInt("com.google.android.gms.version", -1);
    }

    /**
     * Flags 0 are passed because only the flags field is read; the result rests on the FLAG_SYSTEM
     * bit alone, and other bits have no effect.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        // The result of this comparison is not used
        "com.google.android.gms".equals(packageName);
        try {
            // An unknown package gives false.
            if ((PackageManagerWrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
