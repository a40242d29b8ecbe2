/*
 * Client-side proxy that sends calls over the wrapped IBinder as binder transactions. Each method
 * gets a data parcel from the base class and sends it with its own code (1 for the result, 2 for
 * the status). It then reads one value from the reply before recycling that reply.
 */
package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import app.auth.account.api.binder.base.BaseProxy;
import app.fragment.IObjectWrapper;

/**
 * 代理对象
 */
public final class CertDataProxy extends BaseProxy implements CertData {

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final IObjectWrapper getCertResult() throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcel reply = transact(1, data);
        IObjectWrapper invokeResult = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return invokeResult;
    }

    @Override
    public final int getStatusCode() throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcel reply = transact(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
