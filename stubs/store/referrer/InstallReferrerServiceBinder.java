package store.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store app's install-referrer service: the binder that a bind to that service
 * hands back. Code 1 takes a request Bundle (int marker, then the Bundle) naming "package_name"
 * and answers with the install that the store recorded for that package (int marker 1, then a
 * Bundle of "install_referrer", "referrer_click_timestamp_seconds" and
 * "install_begin_timestamp_seconds"), or with an IllegalStateException when it recorded none.
 */
public class InstallReferrerServiceBinder extends Binder {

    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    private final Map<String, Bundle> installs = new HashMap<>();

    /** Records that the package was installed after a click on a link with the given referrer. */
    public synchronized void recordInstall(String packageName, String referrer, long clickSeconds, long installSeconds) {
        // The bundle holds only these three keys; the store's answer also carries the instant-app
        // flag, the server-side click and install timestamps and the install version.
        Bundle install = new Bundle();
        install.putString("install_referrer", referrer);
        install.putLong("referrer_click_timestamp_seconds", clickSeconds);
        install.putLong("install_begin_timestamp_seconds", installSeconds);
        installs.put(packageName, install);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        String packageName = request == null ? null : request.getString("package_name");
        Bundle install;
        synchronized (this) {
            install = installs.get(packageName);
        }
        if (install == null) {
            reply.writeException(new IllegalStateException("No install recorded for " + packageName));
            return true;
        }
        reply.writeNoException();
        reply.writeInt(1);
        install.writeToParcel(reply, 0);
        return true;
    }
}
