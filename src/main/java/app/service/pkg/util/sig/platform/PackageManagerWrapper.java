/*
 * Thin layer over the PackageManager of a stored context, plus two checks about callers. Most
 * methods pass their arguments straight to the package manager or context and return the answer,
 * throwing NameNotFoundException where the platform does. isCallerInstantApp splits binder calls
 * from another uid, where the package manager is asked about that uid on O and later, from calls
 * within this app's own uid, which use InstantApps' cached answer. isPackageOfUid checks that a
 * uid owns a package, using AppOpsManager.checkPackage on KitKat and later and scanning the uid's
 * package names before that. The package manager is fetched from the context on every call and
 * never cached here; PackageManagerWrappers supplies the shared instance built on the application
 * context.
 */
package app.service.pkg.util.sig.platform;

import app.service.pkg.util.sig.annotation.KeepApi;
import app.service.pkg.util.sig.common.PlatformVersion;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

@KeepApi
public class PackageManagerWrapper {
    /**
     * Public and final; every call goes through this context's package manager.
     */
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    
    @KeepApi
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package of that name is installed.
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final String[] getPackagesForUid(int uid) {
        // Returns null for a uid with no packages; callers must handle that, as isPackageOfUid
        // does.
        return this.context.getPackageManager().getPackagesForUid(uid);
    }

    
    @KeepApi
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Behaves like getPackageInfo for a package that is not installed; the flags pass through
        // unchanged.
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    
    /**
     * For a binder call from another process, asks the package manager about the calling uid:
     * false before O or when the uid has no name. For a call from this process, reports whether
     * this app itself runs as an instant app.
     */
    @KeepApi
    public boolean isCallerInstantApp() {
        // Outside a binder transaction, getCallingUid returns this process's own uid, so plain
        // local calls take the second branch.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            if (!PlatformVersion.isAtLeastO()) {
                // Before O there is no per-package instant app query, so a remote caller is
                // reported as not instant.
                return false;
            }
            // Null for a uid the package manager does not know.
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid == null) {
                return false;
            }
            // The isInstantApp(String) overload exists only from O on, which the check above
            // guarantees.
            return this.context.getPackageManager().isInstantApp(nameForUid);
        } else if (InstantApps.isInstantAppRuntime(this.context)) {
            // Local calls reuse InstantApps' cached answer for this context's application.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether the package belongs to the uid.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOfUid(int uid, String packageName) {
        // Before KitKat there is no AppOpsManager check, so the uid's package names are compared
        // instead; a null name or an unknown uid gives false.
        if (!PlatformVersion.isAtLeastKitKat()) {
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                // Example: for a uid whose array is {first, second}, asking for second matches on
                // the second pass; asking for any other name falls out of the loop to false.
                for (String name : packagesForUid) {
                    if (packageName.equals(name)) {
                        return true;
                    }
                }
            }
            return false;
        }
        // checkPackage throws SecurityException when the package does not belong to the uid, so a
        // normal return means it does.
        try {
            ((AppOpsManager) this.context.getSystemService("appops")).checkPackage(uid, packageName);
            return true;
        } catch (SecurityException e) {
            // Only SecurityException counts as not belonging to the uid; other exceptions
            // propagate.
            return false;
        }
    }

    
    @KeepApi
    public int checkPermission(String permission, String packageName) {
        // Returns PERMISSION_GRANTED or PERMISSION_DENIED, as the package manager decides for that
        // package.
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    // The flags arguments are ignored.
    public final PackageInfo getPackageInfoSignatures(String packageName, int flags, int moreFlags)
            throws PackageManager.NameNotFoundException {
        // The returned PackageInfo carries the package's signatures, as GET_SIGNATURES requests.
        return this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    
    @KeepApi
    public int checkCallingOrSelfPermission(String permission) {
        // Grants when either the process behind an incoming IPC or this process itself holds the
        // permission.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    
    /**
     * Fails with NameNotFoundException when the package is not installed.
     */
    @KeepApi
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Two package manager lookups: the ApplicationInfo first, then the label built from it.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }
}
