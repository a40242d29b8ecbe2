package app.dynamite.version;

import android.os.IInterface;
import android.os.RemoteException;

import app.fragment.CertResult;

/**
 * Binder interface, so every call can fail with RemoteException. Both methods take identical
 * argument types.
 */
public interface DynamiteLoader extends IInterface {
    CertResult loadModuleContext(CertResult certResult, String str, int i, CertResult fileMarker) throws RemoteException;

    CertResult loadModuleContextFallback(CertResult certResult, String str, int i, CertResult fileMarker) throws RemoteException;
}
