package app.dynamite.version;

import android.os.IInterface;
import android.os.RemoteException;

import app.fragment.IObjectWrapper;

/**
 * Binder interface, so every call can fail with RemoteException. Both methods take identical
 * argument types.
 */
public interface DynamiteLoader extends IInterface {
    IObjectWrapper loadModuleContext(IObjectWrapper certResult, String str, int i, IObjectWrapper fileMarker) throws RemoteException;

    IObjectWrapper loadModuleContextFallback(IObjectWrapper certResult, String str, int i, IObjectWrapper fileMarker) throws RemoteException;
}
