/*
 * Installs a fake system package with one signature and an integer meta-data version in the shadow
 * package manager. It then checks the signature and package helpers both against that package and
 * against a name that was never installed. For a missing package the helpers give -1 for the
 * version, null for the package info and false for the system flag instead of throwing.
 */
package app.core.platform.services.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignatureUtilsTest {

    @Test
    public void readsSignatureDigestAndMetaDataVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.host";
        // The signature is three raw bytes, so the expected digest can be computed directly below.
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // FLAG_SYSTEM is what makes isSystemApp return true for this package.
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        info.applicationInfo.metaData = new Bundle();
        // getMetaDataVersion reads this key; 42 is an arbitrary value the assertion expects back.
        info.applicationInfo.metaData.putInt("com.google.android.gms.version", 42);
        shadowOf(context.getPackageManager()).installPackage(info);

        // The expected value is SHA-1 over the raw signature bytes, so the helper must hash
        // exactly what the Signature was built from.
        byte[] expected = MessageDigest.getInstance("SHA1").digest(new byte[] {1, 2, 3});
        assertArrayEquals(expected, SignatureUtils.getSignatureDigest(context, "org.example.host"));
        assertEquals(42, PackageUtils.getMetaDataVersion(context, "org.example.host"));
        assertEquals(-1, PackageUtils.getMetaDataVersion(context, "org.example.none"));
        assertNull(PackageUtils.getPackageInfo(context, "org.example.none"));
        assertFalse(PackageUtils.isSystemApp(context, "org.example.none"));
        assertTrue(PackageUtils.isSystemApp(context, "org.example.host"));
        // The returned context must report device-protected storage.
        Context protectedContext = SignatureUtils.getDeviceProtectedContext(context);
        assertEquals(true, protectedContext.isDeviceProtectedStorage());
    }
}
