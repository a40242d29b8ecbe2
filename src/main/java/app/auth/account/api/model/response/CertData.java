/*
 * Remote interface exposing an int status code and a result object wrapped as IObjectWrapper.
 */
package app.auth.account.api.model.response;

import android.os.IInterface;
import android.os.RemoteException;
import app.fragment.IObjectWrapper;

/**
 * Binder interface, so both calls can throw RemoteException when crossing processes.
 */
public interface CertData
        extends IInterface {
    int getStatusCode()
    throws RemoteException;

    IObjectWrapper getCertResult()
    throws RemoteException;
}
