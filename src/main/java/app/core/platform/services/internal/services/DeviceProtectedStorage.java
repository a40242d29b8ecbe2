/*
 * Static pass-throughs to DirectBoot: isSupported reports whether device-protected storage is
 * available, and createContext returns DirectBoot's device-protected context for the given one.
 */
package app.core.platform.services.internal.services;

import android.content.Context;

import app.binder.DirectBoot;

/** Device-protected storage: app.binder.DirectBoot under the names that the util callers use. */
public final class DeviceProtectedStorage {
    private DeviceProtectedStorage() {
    }

    public static boolean isSupported() {
        return DirectBoot.isSupported();
    }

    public static Context createContext(Context context) {
        return DirectBoot.createDeviceProtectedContext(context);
    }
}
