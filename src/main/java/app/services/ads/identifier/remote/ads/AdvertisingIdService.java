/*
 * Binder interface for a remote advertising id service, offering the id, the limit-tracking flag
 * and an opt-out flag, each fetched across processes.
 */
package app.services.ads.identifier.remote.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * As an IInterface, each implementation can hand back its binder through asBinder.
 */
public interface AdvertisingIdService extends IInterface {
    /**
     * Every method can throw RemoteException, for example when the service process dies.
     */
    boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException;

    boolean isOptedOut() throws RemoteException;

    /**
     * The proxy returns whatever string the reply carries, possibly null.
     */
    String getIdentifier() throws RemoteException;
}
