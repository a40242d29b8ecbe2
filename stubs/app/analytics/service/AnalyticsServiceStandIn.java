package app.analytics.service;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import app.analytics.event.RemoteAnalyticsService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the companion app's bound analytics service. It answers the transactions as
 * RemoteAnalyticsService's proxy writes them and keeps the hits it is sent until they are cleared.
 * Register it under Robolectric with
 * shadowOf(application).setComponentNameAndServiceForBindService(COMPONENT, standIn).
 */
public final class AnalyticsServiceStandIn extends Binder {
    /** The component that the default config names. */
    public static final ComponentName COMPONENT =
            new ComponentName("app.analytics.service", "app.analytics.service.AnalyticsService");

    /** One sendHits call as received. */
    public static final class Sent {
        public final Map<String, String> params;
        public final String clientId;
        public final String path;
        public final int hitCount;

        Sent(Map<String, String> params, String clientId, String path, int hitCount) {
            this.params = params;
            this.clientId = clientId;
            this.path = path;
            this.hitCount = hitCount;
        }
    }

    public final List<Sent> sent = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case RemoteAnalyticsService.TRANSACTION_SEND_HITS: {
                data.enforceInterface(RemoteAnalyticsService.DESCRIPTOR);
                Map<String, String> params = new HashMap<>();
                data.readMap(params, getClass().getClassLoader());
                String clientId = data.readString();
                String path = data.readString();
                int hitCount = data.readInt();
                synchronized (sent) {
                    sent.add(new Sent(params, clientId, path, hitCount));
                }
                reply.writeNoException();
                return true;
            }
            case RemoteAnalyticsService.TRANSACTION_CLEAR_HITS:
                data.enforceInterface(RemoteAnalyticsService.DESCRIPTOR);
                synchronized (sent) {
                    sent.clear();
                }
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
