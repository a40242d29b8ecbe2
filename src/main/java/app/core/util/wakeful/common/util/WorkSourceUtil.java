/*
 * Helpers for attributing wake locks to apps: a permission check, a work source built from an
 * installed package, and the package names a work source holds.
 */
package app.core.util.wakeful.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.WorkSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Work sources for wake locks.
 */
public final class WorkSourceUtil {
    /**
     * True only when the calling process or this app holds UPDATE_DEVICE_STATS.
     */
    public static boolean hasWorkSourcePermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.UPDATE_DEVICE_STATS")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The work source of an installed package, null when it is not installed.
     */
    public static WorkSource fromPackage(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra data; only the uid is needed, and a missing package throws
            // NameNotFoundException.
            int uid = context.getPackageManager().getApplicationInfo(packageName, 0).uid;
            return new WorkSource(uid, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Always returns a new list, which is empty for a null work source; entries without a package
     * name are skipped, so the list can be shorter than size().
     */
    public static List<String> getNames(WorkSource workSource) {
        List<String> names = new ArrayList<>();
        if (workSource != null) {
            for (int i = 0; i < workSource.size(); i++) {
                String name = workSource.getPackageName(i);
                if (name != null) {
                    names.add(name);
                }
            }
        }
        return names;
    }
}
