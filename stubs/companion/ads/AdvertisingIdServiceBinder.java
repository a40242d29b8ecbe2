package companion.ads;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;
import java.util.UUID;

/**
 * Stand-in for the companion service app's advertising-id service: the binder that a bind to that
 * service hands back. It answers the transactions that the library's proxy writes (1: the id,
 * 2: the limit-ad-tracking flag, 6: the opted-out flag) from its own state. Each instance creates
 * its own random id; resetId() gives it a new one, as a user resetting the id would. The companion
 * app serves it under ACTION in package app.companion.
 */
public class AdvertisingIdServiceBinder extends Binder {

    public static final String ACTION = "app.companion.ads.identifier.service.START";
    public static final ComponentName COMPONENT = new ComponentName("app.companion", "app.companion.ads.identifier.AdvertisingIdService");
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /**
     * Each instance makes its own random id, so a new binder means a new id, unlike the real
     * service, whose id stays the same across binds until the user resets it.
     */
    private String id = UUID.randomUUID().toString();
    public volatile boolean limitAdTracking;
    public volatile boolean optedOut;

    public synchronized String getId() {
        return id;
    }

    public synchronized void resetId() {
        id = UUID.randomUUID().toString();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1:
                reply.writeNoException();
                reply.writeString(getId());
                return true;
            case 2:
                data.readInt();
                reply.writeNoException();
                reply.writeInt(limitAdTracking ? 1 : 0);
                return true;
            case 6:
                reply.writeNoException();
                reply.writeInt(optedOut ? 1 : 0);
                return true;
            default:
                return false;
        }
    }
}
