/*
 * Declares the five callbacks a remote sign-in service can invoke. SignInCallbacksStub maps
 * transaction codes 3, 4, 8, 6 and 7 onto them in declaration order.
 */
package app.auth.api.internal.signin.model;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.internal.common.service.manager.ConnectionResult;

/**
 * Callbacks delivered through the sign-in binder interface
 */
public interface SignInCallbacks extends IInterface {

    /**
     * Both arguments come from one transaction, read in the order shown here.
     */
    void onConnectionResult(ConnectionResult result, SignInResult signInResult) throws RemoteException;

    void onStatus(Status status) throws RemoteException;

    void onRefresh(SignInResponse response) throws RemoteException;

    void onSignedOut(Status status) throws RemoteException;

    void onSignIn(Status status, GoogleSignInAccount signInAccount) throws RemoteException;
}
