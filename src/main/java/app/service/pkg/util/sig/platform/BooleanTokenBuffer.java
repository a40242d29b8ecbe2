package app.service.pkg.util.sig.platform;

import app.service.pkg.util.sig.annotation.insert;
import app.service.pkg.util.sig.common.DisconnectSchedulerImpl;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

@insert
public class BooleanTokenBuffer {
    public final Context executor;

    public BooleanTokenBuffer(Context context) {
        this.executor = context;
    }

    
    @insert
    public PackageInfo getPackageInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return this.executor.getPackageManager().getPackageInfo(str, i);
    }

    public final String[] getPackagesForUid(int i) {
        return this.executor.getPackageManager().getPackagesForUid(i);
    }

    
    @insert
    public ApplicationInfo getApplicationInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return this.executor.getPackageManager().getApplicationInfo(str, i);
    }

    
    /**
     * For a binder call from another process, asks the package manager about the calling uid:
     * false before O or when the uid has no name. For a call from this process, reports whether
     * this app itself runs as an instant app.
     */
    @insert
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            if (!DisconnectSchedulerImpl.isAtLeastO()) {
                return false;
            }
            String nameForUid = this.executor.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid == null) {
                return false;
            }
            return this.executor.getPackageManager().isInstantApp(nameForUid);
        } else if (AbstractDataBuffer.isInstantAppRuntime(this.executor)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether the package belongs to the uid.
     */
    @TargetApi(19)
    public final boolean isPackageOfUid(int i, String str) {
        // Before KitKat there is no AppOpsManager check, so the uid's package names are compared
        // instead; a null name or an unknown uid gives false.
        if (!DisconnectSchedulerImpl.isAtLeastKitKat()) {
            String[] packagesForUid = this.executor.getPackageManager().getPackagesForUid(i);
            if (str != null && packagesForUid != null) {
                for (String packageName : packagesForUid) {
                    if (str.equals(packageName)) {
                        return true;
                    }
                }
            }
            return false;
        }
        try {
            ((AppOpsManager) this.executor.getSystemService("appops")).checkPackage(i, str);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    
    @insert
    public int checkPermission(String str, String str2) {
        return this.executor.getPackageManager().checkPermission(str, str2);
    }

    // The flags arguments are ignored; 64 is PackageManager.GET_SIGNATURES.
    public final PackageInfo getPackageInfoSignatures(String str, int i, int i2)
            throws PackageManager.NameNotFoundException {
        return this.executor.getPackageManager().getPackageInfo(str, 64);
    }

    
    @insert
    public int checkCallingOrSelfPermission(String str) {
        return this.executor.checkCallingOrSelfPermission(str);
    }

    
    /**
     * Fails with NameNotFoundException when the package is not installed.
     */
    @insert
    public CharSequence getAppLabel(String str) throws PackageManager.NameNotFoundException {
        Context context = this.executor;
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(str, 0));
    }
}
