/*
 * Binder interface with a hand-written proxy. asInterface returns the local object when the
 * service runs in this process; otherwise it returns a Proxy that writes each call into a Parcel
 * and transacts it. Both calls wait for the reply and rethrow any exception the service wrote
 * back.
 */
package app.analytics.event;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * The companion app's analytics service. A call is a transaction to its binder: the interface
 * token, then the arguments in order; the hit list goes as its size.
 */
public interface RemoteAnalyticsService extends IInterface {
    String DESCRIPTOR = "app.analytics.event.RemoteAnalyticsService";
    /**
     * The receiving side has to decode by these same two codes: the first call transaction and the
     * one after it.
     */
    int TRANSACTION_SEND_HITS = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_CLEAR_HITS = IBinder.FIRST_CALL_TRANSACTION + 1;

    void sendHits(Map<String, String> params, String clientId, String path, List<Hit> hits) throws RemoteException;

    void clearHits() throws RemoteException;

    /** The service behind a binder: its own object in this process, else a proxy. */
    static RemoteAnalyticsService asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteAnalyticsService ? (RemoteAnalyticsService) local : new Proxy(binder);
    }

    final class Proxy implements RemoteAnalyticsService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * Recycles both parcels in finally, so callers must not touch data after this returns or
         * throws. Flags 0 makes the call block until the reply arrives.
         */
        private void call(int code, Parcel data) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void sendHits(Map<String, String> params, String clientId, String path, List<Hit> hits)
                throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeMap(params);
            data.writeString(clientId);
            data.writeString(path);
            // A null list is written as -1. Otherwise only the count goes over, for example 3 for
            // three hits.
            data.writeInt(hits == null ? -1 : hits.size());
            call(TRANSACTION_SEND_HITS, data);
        }

        @Override
        public void clearHits() throws RemoteException {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            call(TRANSACTION_CLEAR_HITS, data);
        }
    }
}
