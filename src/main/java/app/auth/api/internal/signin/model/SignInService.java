/*
 * Binder contract for sign-in. signIn sends a SignInRequest and gets replies through the given
 * callbacks, and two further calls report a container status and a status change.
 */
package app.auth.api.internal.signin.model;

import app.auth.api.internal.common.data.AccountAccessor;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * As an IInterface, calls may cross a binder boundary, hence RemoteException on each.
 */
public interface SignInService extends IInterface {
    void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException;

    void onContainerStatus(AccountAccessor accountAccessor, int i, boolean z) throws RemoteException;

    void onStatusChanged(int i) throws RemoteException;
}
