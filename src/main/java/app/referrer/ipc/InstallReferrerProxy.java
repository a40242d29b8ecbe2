/*
 * Proxy that sends binder transactions to a remote service, using the interface descriptor fixed
 * in the constructor. A caller gets a request from createRequestParcel, which obtains a parcel and
 * writes the descriptor token first. The caller then adds its own arguments and passes the parcel
 * to transactForReply. That method sends transaction code 1, rethrows any exception the remote
 * wrote into the reply, recycles the request and returns the reply, which the caller must read and
 * recycle. The static helpers each wrap one Parcel or IBinder call.
 */
package app.referrer.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public InstallReferrerProxy(IBinder binder) {
        this.binder = binder;
        // Every request built by createRequestParcel starts with this string as its interface
        // token.
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    /**
     * The caller owns the returned parcel. transactForReply recycles it.
     */
    public final Parcel createRequestParcel() {
        Parcel data = obtainData();
        writeInterfaceToken(data, descriptor);
        return data;
    }

    public static Parcel obtainData() {
        return Parcel.obtain();
    }

    public static void writeInterfaceToken(Parcel data, String descriptor) {
        data.writeInterfaceToken(descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Sends code 1 synchronously. On success data is recycled and the caller owns reply. A
     * RuntimeException recycles both parcels, while other throwables recycle only data.
     */
    public final Parcel transactForReply(Parcel data) throws RemoteException {
        Parcel reply = obtainReply();
        try {
            try {
                transactRemote(binder, 1, data, reply, 0);
                // Rethrows any exception the remote side wrote, leaving the reply positioned at
                // the result on success.
                checkException(reply);
            } catch (RuntimeException e) {
                recycleReplyOnError(reply);
                throw e;
            }
        } catch (Throwable e) {
            // The inner catch's rethrow also lands here, which is how a RuntimeException ends up
            // recycling both parcels.
            recycleDataOnError(data);
            throw e;
        }
        recycleData(data);
        return reply;
    }

    public static Parcel obtainReply() {
        return Parcel.obtain();
    }

    /**
     * The throwable is rethrown unchanged, so a RemoteException escapes without being declared
     * here.
     */
    public static boolean transactRemote(IBinder binder, int code, Parcel data, Parcel reply, int flags) {
        try {
            return binder.transact(code, data, reply, flags);
        } catch (Throwable thrown) {
            // Rethrows the original exception without declaring it
            throw sneakyThrow(thrown);
        }
    }

    public static void checkException(Parcel reply) {
        reply.readException();
    }

    public static void recycleReplyOnError(Parcel reply) {
        reply.recycle();
    }

    public static void recycleDataOnError(Parcel data) {
        data.recycle();
    }

    public static void recycleData(Parcel data) {
        data.recycle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged and the declared
        // RuntimeException is never returned; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
