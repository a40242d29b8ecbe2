/*
 * Binder interface with five calls for loading modules and reading versions, plus a Stub that
 * decodes incoming transactions and a Proxy that encodes outgoing ones. Both sides use codes 1 to
 * 5 in declaration order, and the Proxy writes the arguments in the order the Stub reads them: the
 * context handle as a binder, then the name, then an int or a flag. Codes 1 and 2 reply with a
 * wrapped binder; codes 3 to 5 reply with an int.
 */
package app.dynamite.version;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.auth.account.api.binder.api.BaseStub;
import app.auth.account.api.binder.api.ParcelUtils;
import app.auth.account.api.binder.base.BaseProxy;
import app.fragment.IObjectWrapper;

public interface DynamiteVersionLoader extends IInterface {

    /**
     * The Stub constructor, the Proxy constructor and the local lookup in asInterface all use this
     * token, so both sides must agree on the same string.
     */
    String DESCRIPTOR = "app.dynamite.version.DynamiteVersionLoader";

    IObjectWrapper loadModule(IObjectWrapper contextHandle, String moduleName, int version) throws RemoteException;

    IObjectWrapper loadModuleAtVersion(IObjectWrapper contextHandle, String moduleName, int version) throws RemoteException;

    int getVersion() throws RemoteException;

    int getRemoteVersion(IObjectWrapper contextHandle, String moduleName, boolean flag) throws RemoteException;

    int getRemoteVersionFallback(IObjectWrapper contextHandle, String moduleName, boolean flag) throws RemoteException;

    /**
     * Local side: maps the transaction codes 1 to 5, in the order the methods are declared above, to
     * the methods. The Proxy sends the same codes.
     */
    abstract class Stub extends BaseStub implements DynamiteVersionLoader {

        public Stub() {
            super(DESCRIPTOR);
        }

        /**
         * Null gives null, a binder of this process gives its local object, any other a Proxy.
         */
        public static DynamiteVersionLoader asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DynamiteVersionLoader) {
                return (DynamiteVersionLoader) local;
            }
            return new Proxy(binder);
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 3 is handled before the range check and the argument reads because it carries
            // no arguments; reading a handle, name and int for it would read fields that the Proxy
            // never writes.
            if (code == 3) {
                int version = getVersion();
                reply.writeNoException();
                reply.writeInt(version);
                return true;
            }
            // Codes outside 1 to 5 return false, which reports the transaction as not handled
            // here.
            if (code < 1 || code > 5) {
                return false;
            }
            IObjectWrapper contextHandle = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
            String name = data.readString();
            // This field is the version for codes 1 and 2 and the flag for codes 4 and 5; the flag
            // is rebuilt as arg != 0, so 1 gives true and 0 gives false.
            int arg = data.readInt();
            if (code == 1 || code == 2) {
                IObjectWrapper result = code == 1 ? loadModule(contextHandle, name, arg) : loadModuleAtVersion(contextHandle, name, arg);
                reply.writeNoException();
                // The wrapper is written with ParcelUtils so that Proxy.load can read it back with
                // readStrongBinder.
                ParcelUtils.writeToParcel(reply, result);
            } else {
                int version = code == 4 ? getRemoteVersion(contextHandle, name, arg != 0) : getRemoteVersionFallback(contextHandle, name, arg != 0);
                reply.writeNoException();
                reply.writeInt(version);
            }
            return true;
        }

        /**
         * Remote side returned by asInterface when the binder has no local object for this token.
         */
        public static final class Proxy extends BaseProxy implements DynamiteVersionLoader {
            public Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }

            @Override
            public IObjectWrapper loadModule(IObjectWrapper contextHandle, String moduleName, int version) throws RemoteException {
                return load(1, contextHandle, moduleName, version);
            }

            @Override
            public IObjectWrapper loadModuleAtVersion(IObjectWrapper contextHandle, String moduleName, int version) throws RemoteException {
                return load(2, contextHandle, moduleName, version);
            }

            @Override
            public int getVersion() throws RemoteException {
                // Only the interface token is sent, which matches the Stub's early return for code
                // 3.
                Parcel reply = transact(3, obtainAndWriteInterfaceToken());
                int version = reply.readInt();
                reply.recycle();
                return version;
            }

            @Override
            public int getRemoteVersion(IObjectWrapper contextHandle, String moduleName, boolean flag) throws RemoteException {
                return remoteVersion(4, contextHandle, moduleName, flag);
            }

            @Override
            public int getRemoteVersionFallback(IObjectWrapper contextHandle, String moduleName, boolean flag) throws RemoteException {
                return remoteVersion(5, contextHandle, moduleName, flag);
            }

            /**
             * Shared by codes 1 and 2: it writes the token, handle, name and version, sends them,
             * and turns the returned binder back into a wrapper before recycling the reply.
             */
            private IObjectWrapper load(int code, IObjectWrapper contextHandle, String name, int version) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                ParcelUtils.writeToParcel(data, contextHandle);
                data.writeString(name);
                data.writeInt(version);
                Parcel reply = transact(code, data);
                IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return result;
            }

            /**
             * Shared by codes 4 and 5; the layout is the same as in load except that the last
             * field is the flag and the reply is read as an int.
             */
            private int remoteVersion(int code, IObjectWrapper contextHandle, String name, boolean flag) throws RemoteException {
                Parcel data = obtainAndWriteInterfaceToken();
                ParcelUtils.writeToParcel(data, contextHandle);
                data.writeString(name);
                ParcelUtils.writeBoolean(data, flag);
                Parcel reply = transact(code, data);
                int version = reply.readInt();
                reply.recycle();
                return version;
            }
        }
    }
}
