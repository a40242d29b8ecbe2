/*
 * Turns incoming status transactions into onStatus calls by reading one int from the request
 * parcel. Subclasses such as BaseStatusCallback and StatusResultCallback supply what onStatus
 * does.
 */
package app.auth.account.api.model.response.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.auth.account.api.binder.api.BaseStub;

/**
 * Binder stub of {@link StatusCallback}: its one call, onStatus, is the first transaction
 * code and carries the status code as an int.
 */
public abstract class StatusCallbackStub extends BaseStub implements StatusCallback {

    public StatusCallbackStub() {
        super("app.auth.account.api.model.response.service.ContainerRefresher");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            // Any other code is refused without reading the data parcel. No reply is written for
            // any code, this one included.
            return false;
        }
        onStatus(data.readInt());
        return true;
    }
}
