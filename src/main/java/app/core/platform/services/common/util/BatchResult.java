package app.core.platform.services.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.platform.services.common.annotation.Keep;
import app.core.platform.services.common.wrappers.PackageManagerWrappers;
import support.core.Nullable2;

@Keep
public class BatchResult {

    @Nullable2
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // 128 requests the application meta-data
            return PackageManagerWrappers.executor(context).getPackageInfo(packageName, 128);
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
        return packageInfo.applicationInfo.metaData.getInt("com.google.android.gms.version", -1);
    }

    public static boolean isSystemApp(Context context, String packageName) {
        // The result of this comparison is not used
        "com.google.android.gms".equals(packageName);
        try {
            // True when ApplicationInfo.FLAG_SYSTEM (1) is set in the flags; an unknown package gives false.
            if ((PackageManagerWrappers.executor(context).getApplicationInfo(packageName, 0).flags & 1) != 0) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
