package app.companion.auth;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the companion service app's status service: the binder that a bind to that service
 * hands back. Transaction 1 carries a status callback binder and an account name; the service
 * answers through the callback (its transaction 1, the status code as an int): 0 for an account
 * that is signed in here, 4 (sign-in required) for any other. signIn adds an account.
 * Register it under Robolectric with
 * shadowOf(application).setComponentNameAndServiceForBindService(COMPONENT, standIn).
 */
public class StatusServiceStandIn extends Binder implements IInterface {
    public static final String ACTION = "app.companion.auth.status.START";
    public static final ComponentName COMPONENT = new ComponentName("app.companion", "app.companion.auth.StatusService");
    public static final String DESCRIPTOR = "app.companion.auth.IStatusService";
    public static final String CALLBACK_DESCRIPTOR = "app.auth.account.api.model.response.service.ContainerRefresher";
    public static final int SIGN_IN_REQUIRED = 4;

    private final Set<String> signedIn = new HashSet<>();

    public StatusServiceStandIn() {
        attachInterface(this, DESCRIPTOR);
    }

    public synchronized void signIn(String accountName) {
        signedIn.add(accountName);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        IBinder callback = data.readStrongBinder();
        String accountName = data.readString();
        int status;
        synchronized (this) {
            status = accountName != null && signedIn.contains(accountName) ? 0 : SIGN_IN_REQUIRED;
        }
        reply.writeNoException();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACK_DESCRIPTOR);
            answer.writeInt(status);
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
