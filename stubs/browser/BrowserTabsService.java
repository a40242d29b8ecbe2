package browser;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for a browser app's custom-tabs service: answers the transactions of the custom-tabs
 * client from its own state (warmed up, open sessions, the URLs a session may launch).
 */
public class BrowserTabsService extends Binder {
    public boolean warmedUp;
    public final Set<IBinder> sessions = new HashSet<>();
    public final List<String> likelyUrls = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < CustomTabsClient.TRANSACTION_WARMUP || code > CustomTabsClient.TRANSACTION_MAY_LAUNCH_URL) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(CustomTabsClient.DESCRIPTOR);
        boolean ok;
        switch (code) {
            case CustomTabsClient.TRANSACTION_WARMUP:
                data.readLong();
                ok = warmedUp = true;
                break;
            case CustomTabsClient.TRANSACTION_NEW_SESSION:
                IBinder session = data.readStrongBinder();
                ok = session != null && sessions.add(session);
                break;
            default:
                ok = sessions.contains(data.readStrongBinder());
                String url = data.readString();
                if (ok && url != null) {
                    likelyUrls.add(url);
                }
                break;
        }
        reply.writeNoException();
        reply.writeInt(ok ? 1 : 0);
        return true;
    }
}
