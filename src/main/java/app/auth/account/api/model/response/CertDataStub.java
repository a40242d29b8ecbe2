/*
 * Binder-side stub for the certificate-data interface. asInterface turns an IBinder into a
 * CertData, and dispatchTransaction answers incoming calls by running getCertResult and
 * getStatusCode, which subclasses must supply.
 */
package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.auth.account.api.binder.api.BaseStub;
import app.auth.account.api.binder.api.ParcelUtils;
import app.fragment.IObjectWrapper;

public abstract class CertDataStub extends BaseStub implements CertData {
    public static CertData asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A same-process object registered under this descriptor is returned directly with no
        // marshalling; any other binder is wrapped in a CertDataProxy.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof CertData) {
            return (CertData) queryLocalInterface;
        }
        return new CertDataProxy(binder);
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 sends the certificate wrapper and code 2 sends the status int, each after
        // writeNoException so the caller can read the reply header. Any other code returns false,
        // which marks the transaction as unhandled.
        if (code == 1) {
            IObjectWrapper certResult = getCertResult();
            reply.writeNoException();
            ParcelUtils.writeToParcel(reply, certResult);
        } else if (code != 2) {
            return false;
        } else {
            int statusCode = getStatusCode();
            reply.writeNoException();
            reply.writeInt(statusCode);
        }
        return true;
    }
}
