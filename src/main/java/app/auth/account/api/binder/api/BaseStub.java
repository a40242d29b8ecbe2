/*
 * Renames the stub's handleTransaction hook to dispatchTransaction so subclasses override that
 * instead.
 */
package app.auth.account.api.binder.api;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub base whose hook is named dispatchTransaction.
 */
public abstract class BaseStub extends app.binder.InterfaceStub {

    public BaseStub(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns false for every code unless overridden; handleTransaction returns whatever this
     * returns.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }
}
