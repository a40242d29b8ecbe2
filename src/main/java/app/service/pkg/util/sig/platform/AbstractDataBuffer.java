package app.service.pkg.util.sig.platform;

import app.service.pkg.util.sig.annotation.insert;
import app.service.pkg.util.sig.common.DisconnectSchedulerImpl;

import android.content.Context;

@insert
public class AbstractDataBuffer {
    public static Context cachedContext;
    public static Boolean cachedResult;

    
    /**
     * The result is cached per application context; a different context forces a new lookup. Both
     * fields change together under the class lock.
     */
    @insert
    public static boolean isInstantAppRuntime(Context context) {
        Boolean valueOf;
        synchronized (AbstractDataBuffer.class) {
            Context applicationContext = context.getApplicationContext();
            if (cachedContext == null || cachedResult == null || cachedContext != applicationContext) {
                // Cleared first so a failing lookup leaves no stale result and the next call
                // retries.
                cachedResult = null;
                if (DisconnectSchedulerImpl.isAtLeastO()) {
                    valueOf = applicationContext.getPackageManager().isInstantApp();
                } else {
                    // Older platforms: detect the instant apps runtime by its class
                    try {
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        valueOf = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        valueOf = Boolean.FALSE;
                    }
                }
                cachedResult = valueOf;
                cachedContext = applicationContext;
            }
            valueOf = cachedResult;
        }
        return valueOf.booleanValue();
    }
}
