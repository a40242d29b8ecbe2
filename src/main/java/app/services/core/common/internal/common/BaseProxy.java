/*
 * Adapts app.binder.InterfaceProxy to the method names its callers use. Each public method
 * forwards to one inherited method, passing its arguments and its result through unchanged, so all
 * behaviour lives in the superclass.
 */
package app.services.core.common.internal.common;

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

    public final Parcel obtainParcel() {
        return obtainData();
    }

    public final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        return transactForReply(code, data);
    }

    public final void transact(int code, Parcel data) throws RemoteException {
        transactChecked(code, data);
    }
}
