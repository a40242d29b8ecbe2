/*
 * Exposes the inherited proxy calls under other names; both methods only forward.
 */
package app.auth.account.api.binder.base;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy base under the member names of its callers.
 */
public class BaseProxy extends app.binder.InterfaceProxy {

    public BaseProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    /**
     * Returns obtainData() unchanged; the parcel comes from the superclass.
     */
    public final Parcel obtainAndWriteInterfaceToken() {
        return obtainData();
    }

    /**
     * Returns whatever transactForReply gives for the same code and data.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        return transactForReply(code, data);
    }
}
