/*
 * Helpers for Android device-protected storage. A static flag records at class load whether the
 * platform supports it, and createDeviceProtectedContext moves a Context onto that storage.
 */
package app.binder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public final class DirectBoot
{
    /**
     * True only below API 24, where device-protected storage does not exist.
     */
    public static volatile boolean unsupported = !isSupported();
    
    public static boolean isSupported() 
    {
        return Build.VERSION.SDK_INT >= 24 ;
    }

    @RequiresApi(24)
    @TargetApi(24)
    public static Context createDeviceProtectedContext(Context context) 
    {
        // Returns the given context if it already uses device-protected storage, otherwise a new
        // one.
        if (!context.isDeviceProtectedStorage()) 
        {
            // The Context methods used here exist only from API 24, which the RequiresApi
            // annotation reports to callers.
            return context.createDeviceProtectedStorageContext();
        }
        return context;
    }
}
