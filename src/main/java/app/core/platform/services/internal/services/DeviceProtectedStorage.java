package app.core.platform.services.internal.services;

import android.content.Context;

import app.binder.ContainerSource;

/** Device-protected storage: app.binder.ContainerSource under the names that the util callers use. */
public final class DeviceProtectedStorage {
    private DeviceProtectedStorage() {
    }

    public static boolean isSupported() {
        return ContainerSource.source();
    }

    public static Context createContext(Context context) {
        return ContainerSource.executor(context);
    }
}
