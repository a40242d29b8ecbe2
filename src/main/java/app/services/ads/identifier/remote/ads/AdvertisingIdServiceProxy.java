/*
 * Client-side proxy that turns each AdvertisingIdService method into one binder transaction on the
 * remote object. Each method obtains a request parcel, writes any argument and sends it with its
 * transaction code through transactAndRead. It then reads a single value from the reply and
 * recycles the reply before returning. The interface descriptor is given to the base proxy once,
 * in the constructor.
 */
package app.services.ads.identifier.remote.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BaseProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder remote) {
        // Passed once to the base proxy; no method here repeats it.
        super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        // Always writes true; the flag argument is not sent.
        ParcelCodec.writeBoolean(data, true);
        // Codes 1, 2 and 6 must match the service's method numbering; a wrong code runs a
        // different remote method.
        Parcel reply = this.transactAndRead(2, data);
        // Read before recycling, since a recycled parcel may be reused.
        boolean result = ParcelCodec.readBoolean(reply);
        // transactAndRead returns the reply unrecycled, so each caller recycles it after reading.
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isOptedOut() throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        // No argument is written; the request holds only what obtainRequestParcel put in it.
        Parcel reply = this.transactAndRead(6, data);
        boolean optedOut = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return optedOut;
    }

    @Override
    public final String getIdentifier() throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        Parcel reply = this.transactAndRead(1, data);
        // readString may give null, and that null is returned as it is.
        String advertisingId = reply.readString();
        reply.recycle();
        return advertisingId;
    }
}
