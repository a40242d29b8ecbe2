/*
 * Connects to the status service through AccountServiceClient by supplying the descriptor and the
 * bind action, and sends the one request the service takes as a raw binder transaction.
 */
package app.auth.account.api.model.response.client;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.auth.account.api.model.response.ClientSettings;
import app.auth.account.api.model.response.AccountServiceClient;
import app.auth.account.api.model.response.service.StatusCallback;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Client of the companion app's status service. request sends the callback and the account of the
 * client settings; the service answers through the callback.
 */
public class StatusServiceClient extends AccountServiceClient<IInterface> {
    public static final String DESCRIPTOR = "app.companion.auth.IStatusService";
    public static final String ACTION = "app.companion.auth.status.START";

    public StatusServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                       GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                       GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 0, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        // IInterface has the single method asBinder, so the lambda just returns the raw binder.
        // Requests go through transact, not through a generated proxy.
        return () -> binder;
    }

    @Override
    public String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public String getStartServiceAction() {
        return ACTION;
    }

    public void request(StatusCallback callback) throws RemoteException {
        // A client with no account sends a null name instead of failing.
        Account account = getAccount();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token goes first, so the service can check the descriptor before it
            // reads the callback binder and the account name.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback.asBinder());
            data.writeString(account == null ? null : account.name);
            // Flags of 0 make this a two-way call, so the thread blocks until the service replies.
            getService().asBinder().transact(1, data, reply, 0);
            // Rethrows on this thread any exception the service wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when the transaction throws.
            reply.recycle();
            data.recycle();
        }
    }
}
