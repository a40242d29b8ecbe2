/*
 * Looks up the companion package through the PackageManager and compares its version code with the
 * client's minimum, returning an availability code. One shared instance serves every caller.
 */
package app.auth.account.api.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Availability of the companion app that serves the remote services: 0 when it is installed at
 * the version a client needs or later, SERVICE_MISSING when it is not installed,
 * SERVICE_VERSION_UPDATE_REQUIRED when it is older.
 */
public class ServiceAvailability implements VersionResolver {
    public static final String PACKAGE = "app.companion";
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    private static final ServiceAvailability INSTANCE = new ServiceAvailability();

    public static ServiceAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int resolve(Context context, int minApkVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives SERVICE_MISSING before any version check.
            return SERVICE_MISSING;
        }
        // Equal versions pass: installed 12 with minimum 12 gives 0, and installed 11 gives
        // SERVICE_VERSION_UPDATE_REQUIRED. getLongVersionCode returns a long, so the int minimum
        // is widened before comparing.
        return info.getLongVersionCode() < minApkVersion ? SERVICE_VERSION_UPDATE_REQUIRED : 0;
    }
}
