/*
 * Unlike androidx, which talks to the browser through its ICustomTabsService interface, this
 * client writes its own parcels under DESCRIPTOR. Only a service that reads this protocol can
 * answer it.
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the androidx custom-tabs client: binds a browser's custom-tabs service and talks
 * to it with the transactions below (each answers an int, 1 for success).
 */
public class CustomTabsClient {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";
    /** The stand-in's own transaction protocol, shared with the browser stand-in. */
    public static final String DESCRIPTOR = "androidx.browser.customtabs.CustomTabsClient";
    /** warmup(long flags) */
    public static final int TRANSACTION_WARMUP = 1;
    /** newSession(IBinder session) */
    public static final int TRANSACTION_NEW_SESSION = 2;
    /** mayLaunchUrl(IBinder session, Uri url, Bundle extras) */
    public static final int TRANSACTION_MAY_LAUNCH_URL = 3;

    private final IBinder service;
    private final ComponentName componentName;

    CustomTabsClient(IBinder service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    public boolean warmup(long flags) {
        Parcel data = Parcel.obtain();
        data.writeLong(flags);
        return call(service, TRANSACTION_WARMUP, data);
    }

    /**
     * Opens a session with the browser; null when the browser refuses it.
     */
    public CustomTabsSession newSession(CustomTabsCallback callback) {
        // The callback is ignored here; androidx passes it to the browser so that navigation
        // events reach it.
        Binder token = new Binder();
        Parcel data = Parcel.obtain();
        data.writeStrongBinder(token);
        return call(service, TRANSACTION_NEW_SESSION, data) ? new CustomTabsSession(service, token, componentName) : null;
    }

    static boolean call(IBinder service, int code, Parcel data) {
        Parcel in = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            in.appendFrom(data, 0, data.dataSize());
            service.transact(code, in, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } catch (RemoteException e) {
            return false;
        } finally {
            data.recycle();
            in.recycle();
            reply.recycle();
        }
    }

    static void writeUrl(Parcel data, Uri url, Bundle extras) {
        data.writeString(url == null ? null : url.toString());
        data.writeBundle(extras);
    }
}
