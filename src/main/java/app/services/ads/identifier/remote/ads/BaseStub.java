/*
 * Binder base for the stubs in this package, such as AdvertisingIdServiceStub. It combines Binder
 * with IInterface and holds one static EntityBase field shared by all of them.
 */
package app.services.ads.identifier.remote.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Both overrides throw NoSuchMethodError, so any call to asBinder or onTransact on a subclass
 * fails.
 */
public class BaseStub extends Binder implements IInterface {

    public static EntityBase instance;

    @Override
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw new NoSuchMethodError();
    }


}
