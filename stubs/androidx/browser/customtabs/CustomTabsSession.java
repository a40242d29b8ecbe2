package androidx.browser.customtabs;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

/**
 * Stand-in for the androidx custom-tabs session: a session token shared with the browser.
 */
public final class CustomTabsSession {
    final IBinder service;
    final IBinder token;
    final ComponentName componentName;

    CustomTabsSession(IBinder service, IBinder token, ComponentName componentName) {
        this.service = service;
        this.token = token;
        this.componentName = componentName;
    }

    /**
     * Tells the browser that the URL may be opened soon.
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        // otherLikelyBundles is dropped here; androidx passes it on to the browser.
        Parcel data = Parcel.obtain();
        data.writeStrongBinder(token);
        CustomTabsClient.writeUrl(data, url, extras);
        return CustomTabsClient.call(service, CustomTabsClient.TRANSACTION_MAY_LAUNCH_URL, data);
    }
}
