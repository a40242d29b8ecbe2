/*
 * Makes SignInCallbacksStub concrete. dispatchTransaction still decodes and acknowledges codes 3,
 * 4, 6, 7 and 8, but status, connection-result, sign-out and sign-in calls end here. Only a
 * refresh response can reach subclass code.
 */
package app.auth.api.internal.signin.model;

import app.api.internal.common.service.manager.ConnectionResult;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Every callback is a no-op. Only onRefresh is not final, so a subclass can override that one
 * callback alone.
 */
public class BaseSignInCallbacks extends SignInCallbacksStub {
    @Override
    public final void onStatus(Status status) throws RemoteException {
    }

    @Override
    public final void onConnectionResult(ConnectionResult connectionResult, SignInResult signInResult) throws RemoteException {
    }

    @Override
    public final void onSignedOut(Status status) throws RemoteException {
    }

    /**
     * A subclass overrides this to receive the SignInResponse decoded from transaction 8.
     */
    @Override
    public void onRefresh(SignInResponse response) throws RemoteException {
    }

    @Override
    public final void onSignIn(Status status, GoogleSignInAccount account) throws RemoteException {
    }
}
