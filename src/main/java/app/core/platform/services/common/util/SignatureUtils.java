/*
 * Computes a SHA-1 digest of a package's signing certificate through the package manager from
 * PackageManagerWrappers, and picks a context for device-protected storage. getSignatureDigest
 * relies on getMessageDigest, which turns a missing algorithm into null. A null digest can
 * therefore mean either a signature count other than one or no digest available.
 */
package app.core.platform.services.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.core.platform.services.common.annotation.Keep;
import app.core.platform.services.common.wrappers.PackageManagerWrappers;
import app.core.platform.services.internal.services.DeviceProtectedStorage;

@Keep
public class SignatureUtils {
    public static volatile int cachedVersion = -1;

    /**
     * Tries getInstance twice and returns null if both attempts fail, so callers must handle null
     * instead of NoSuchAlgorithmException.
     */
    public static MessageDigest getMessageDigest(String algorithm) {
        // Each pass asks for the same algorithm name, and the loop ends at the first instance
        // returned.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                if (messageDigest != null) {
                    return messageDigest;
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return null;
    }

    @Keep
    public static byte[] getSignatureDigest(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // Unlike PackageUtils.getPackageInfo, this lets NameNotFoundException reach the caller for
        // an unknown package.
        PackageInfo packageInfo = PackageManagerWrappers.packageManager(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Only a package with exactly one signature gets a digest; no signatures or several
        // signatures give null.
        if (packageInfo.signatures != null && packageInfo.signatures.length == 1) {
            // A new MessageDigest is fetched per call, so concurrent calls share no digest state.
            MessageDigest messageDigest = getMessageDigest("SHA1");
            if (messageDigest != null) {
                // The SHA-1 digest of the single signature's bytes is always 20 bytes long.
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    /**
     * DeviceProtectedStorage supplies both the support check and the new context; nothing is
     * cached here.
     */
    @Deprecated
    @Keep
    @TargetApi(24)
    public static Context getDeviceProtectedContext(Context context) {
        // Falls back to the given context, so callers always get a usable context.
        return DeviceProtectedStorage.isSupported() ? DeviceProtectedStorage.createContext(context) : context;
    }
}
