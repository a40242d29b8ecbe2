/*
 * Binder interface for two calls that each take a wrapped context handle, a module name, a version
 * number and a second wrapper, and return a wrapped object.
 */
package app.dynamite.version;

import android.os.IInterface;
import android.os.RemoteException;

import app.fragment.IObjectWrapper;

public interface DynamiteLoader extends IInterface {
    IObjectWrapper loadModuleContext(IObjectWrapper contextHandle, String moduleName, int version, IObjectWrapper fileMarker) throws RemoteException;

    IObjectWrapper loadModuleContextFallback(IObjectWrapper contextHandle, String moduleName, int version, IObjectWrapper fileMarker) throws RemoteException;
}
