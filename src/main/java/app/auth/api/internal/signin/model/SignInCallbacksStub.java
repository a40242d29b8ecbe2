/*
 * Receives sign-in callback transactions. dispatchTransaction picks the callback by code and reads
 * its arguments from the incoming parcel through ParcelHelper, in the order the sender wrote them.
 * It then calls the matching SignInCallbacks method through a callOn helper and finally writes the
 * no-exception reply header. Codes other than 3, 4, 6, 7 and 8 return false without touching
 * either parcel. The read helpers differ only in name; the creator passed in decides what type
 * comes back.
 */
package app.auth.api.internal.signin.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.api.internal.service.safeparcel.BaseStub;
import app.auth.api.internal.service.safeparcel.ParcelHelper;

/**
 * Dispatches incoming sign-in callback transactions to {@link SignInCallbacks}
 */
public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {

    /**
     * Creates an instance of {@link SignInCallbacksStub}
     */
    public SignInCallbacksStub() {
        // The descriptor handed to the base stub, naming the remote sign-in callbacks interface
        // this stub answers.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable result) throws T {
        // Erasure makes this cast unchecked and a no-op, and T is inferred as RuntimeException at
        // each call site. A checked RemoteException therefore leaves the callOn helpers unchanged
        // without a throws clause. The method never returns normally; the throw at each call site
        // only satisfies flow analysis.
        throw (T) result;
    }

    public static Parcelable readStatusWithAccount(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static Parcelable readStatus(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static void callOnSignIn(SignInCallbacks callback, Status status, GoogleSignInAccount account) {
        try {
            callback.onSignIn(status, account);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static Parcelable readSignInResponse(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static void callOnStatus(SignInCallbacks callback, Status status) {
        try {
            callback.onStatus(status);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void writeNoException(Parcel parcel) {
        parcel.writeNoException();
    }

    public static Parcelable readSignInAccount(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static void callOnConnectionResult(SignInCallbacks callback, ConnectionResult connectionResult, SignInResult signInResult) {
        try {
            callback.onConnectionResult(connectionResult, signInResult);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void callOnSignedOut(SignInCallbacks callback, Status status) {
        try {
            callback.onSignedOut(status);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void callOnRefresh(SignInCallbacks callback, SignInResponse response) {
        try {
            callback.onRefresh(response);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static Parcelable readConnectionResult(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static Parcelable readStatusOnly(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    public static Parcelable readSignInResult(Parcel parcel, Parcelable.Creator creator) {
        return ParcelHelper.readParcelable(parcel, creator);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel parcelIn, Parcel parcelOut, int flags) throws RemoteException {
        switch (code) {
            case 3:
                // Java evaluates arguments left to right, so the ConnectionResult is read before
                // the SignInResult, matching their order in the parcel. Swapping them would decode
                // each with the wrong creator.
                callOnConnectionResult(this, (ConnectionResult)readConnectionResult(parcelIn, ConnectionResult.CREATOR), (SignInResult)readSignInResult(parcelIn, SignInResult.CREATOR));
                break;
            case 4:
                callOnStatus(this, (Status)readStatus(parcelIn, Status.CREATOR));
                break;
            case 6:
                callOnSignedOut(this, (Status)readStatusOnly(parcelIn, Status.CREATOR));
                break;
            case 7:
                // The Status is read before the account, again by left-to-right evaluation.
                callOnSignIn(this, (Status) readStatusWithAccount(parcelIn, Status.CREATOR), (GoogleSignInAccount) readSignInAccount(parcelIn, GoogleSignInAccount.CREATOR));
                break;
            case 8:
                callOnRefresh(this, (SignInResponse)readSignInResponse(parcelIn, SignInResponse.CREATOR));
                break;
            default:
                // Unknown codes return here, before any read or reply write.
                return false;
        }
        // Reached only after the callback returned normally. If it threw, the rethrown throwable
        // skips this line and true is never returned.
        writeNoException(parcelOut);
        return true;
    }
}
