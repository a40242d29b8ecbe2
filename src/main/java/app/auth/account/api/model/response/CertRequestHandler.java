/*
 * Remote interface that takes a CertRequest together with a wrapped result object and answers with
 * a boolean.
 */
package app.auth.account.api.model.response;

import app.fragment.IObjectWrapper;
import app.api.internal.common.service.manager.CertRequest;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface, so callers must handle RemoteException from a failed remote call.
 */
public interface CertRequestHandler extends IInterface {
    boolean handleRequest(CertRequest request, IObjectWrapper certResult) throws RemoteException;
}
