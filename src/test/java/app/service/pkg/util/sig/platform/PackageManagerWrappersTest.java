/*
 * Checks PackageManagerWrapper's answers against Robolectric's package manager: one cached wrapper
 * per app, labels of installed packages, whether a uid owns a package, permission checks, and
 * whether the caller is an instant app. A second package with its own uid and the instant-app
 * private flag is installed first. Switching the calling uid to that package then changes the uid
 * and instant-app answers.
 */
package app.service.pkg.util.sig.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class PackageManagerWrappersTest {

    @Test
    public void answersForInstalledPackages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.uid = 12345;
        other.applicationInfo.nonLocalizedLabel = "Other";
        // Marks the package as an instant app, so isCallerInstantApp turns true once the calling
        // uid is this package's 12345.
        other.applicationInfo.privateFlags = ApplicationInfo.PRIVATE_FLAG_INSTANT;
        shadowOf(app.getPackageManager()).installPackage(other);

        PackageManagerWrapper pm = PackageManagerWrappers.get(app);
        // A second get for the same app returns the same instance.
        assertSame(pm, PackageManagerWrappers.get(app));
        assertEquals("Other", pm.getAppLabel("org.example.other").toString());
        // An unknown package name throws NameNotFoundException instead of returning a label.
        assertThrows(PackageManager.NameNotFoundException.class, () -> pm.getAppLabel("org.example.none"));
        assertTrue(pm.isPackageOfUid(Process.myUid(), app.getPackageName()));
        // The test's own uid does not own the other package; ownership requires the package's own
        // uid.
        assertFalse(pm.isPackageOfUid(Process.myUid(), "org.example.other"));
        assertEquals(PackageManager.PERMISSION_DENIED, pm.checkCallingOrSelfPermission("android.permission.CAMERA"));
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertEquals(PackageManager.PERMISSION_GRANTED, pm.checkCallingOrSelfPermission("android.permission.CAMERA"));
        assertFalse(pm.isCallerInstantApp());
        // From here on, the caller appears to be the other package, which the next two checks rely
        // on.
        ShadowBinder.setCallingUid(12345);
        assertTrue(pm.isPackageOfUid(12345, "org.example.other"));
        assertTrue(pm.isCallerInstantApp());
    }
}
