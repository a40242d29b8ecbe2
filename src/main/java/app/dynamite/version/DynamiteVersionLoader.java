package app.dynamite.version;

import android.os.IInterface;
import android.os.RemoteException;

import app.fragment.CertResult;

/**
 * Binder interface, so calls can throw RemoteException. The two load methods share one signature,
 * as do the two remote-version methods.
 */
public interface DynamiteVersionLoader extends IInterface {

    CertResult loadModule(CertResult paramCertificate, String paramLibPath, int paramLibVersion) throws RemoteException;

    CertResult loadModuleAtVersion(CertResult paramCertificate, String paramLibPath, int paramLibVersion) throws RemoteException;

    int getVersion() throws RemoteException;

    int getRemoteVersion(CertResult paramCertificate, String paramLibPath, boolean paramBoolean) throws RemoteException;

    int getRemoteVersionFallback(CertResult paramCertificate, String paramLibPath, boolean paramBoolean) throws RemoteException;
}
