/*
 * Lets one process query and drive a fragment on the other side of a Binder connection, exposing
 * its state getters, visibility and menu setters, and activity launches as one interface. Stub is
 * the receiving end: dispatchTransaction maps each integer transaction code to a local method call
 * and writes the result into the reply parcel. Proxy is the calling end: each method packs its
 * arguments into a parcel from obtainParcel and sends it under the same code; getters then read
 * the typed result back and recycle the reply. asInterface chooses between the local object and a
 * new Proxy, so callers use the interface the same way in both cases. The code numbers and the
 * order of fields in each parcel form the contract between the two ends and must change together.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.services.core.common.internal.common.BaseProxy;
import app.services.core.common.internal.common.BaseStub;
import app.services.core.common.internal.common.ParcelCodec;

/**
 * Every method declares RemoteException because a caller may hold a Proxy, where each call goes
 * over Binder; a local Stub implementation must still satisfy the same signatures.
 */
public interface IFragmentWrapper extends IInterface {

    int getContainerId() throws RemoteException;

    Bundle getArguments() throws RemoteException;

    boolean isAdded() throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    boolean isDetached() throws RemoteException;

    IObjectWrapper getResources() throws RemoteException;

    void setRetainInstance(boolean retainInstance) throws RemoteException;

    void startActivity(Intent intent) throws RemoteException;

    boolean isVisible() throws RemoteException;

    IObjectWrapper getActivity() throws RemoteException;

    String getTag() throws RemoteException;

    boolean isRemoving() throws RemoteException;

    boolean isInLayout() throws RemoteException;

    IFragmentWrapper getParentFragment() throws RemoteException;

    void setView(IObjectWrapper view) throws RemoteException;

    void setHost(IObjectWrapper host) throws RemoteException;

    boolean isMenuVisible() throws RemoteException;

    boolean isResumed() throws RemoteException;

    void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException;

    int getId() throws RemoteException;

    IFragmentWrapper getTargetFragment() throws RemoteException;

    void setHasOptionsMenu(boolean hasMenu) throws RemoteException;

    void startActivityForResult(Intent intent, int requestCode) throws RemoteException;

    void setMenuVisibility(boolean menuVisible) throws RemoteException;

    boolean isStateSaved() throws RemoteException;

    boolean isHidden() throws RemoteException;

    /**
     * Abstract because it implements none of the fragment methods itself; a subclass supplies them
     * and inherits the code-to-method dispatch below.
     */
    abstract class Stub extends BaseStub implements IFragmentWrapper {

        public Stub() {
            // This descriptor string must stay identical to the ones in asInterface and in Proxy's
            // constructor, since the local lookup in asInterface matches on the exact string.
            super("com.google.android.gms.dynamic.IFragmentWrapper");
        }

        /**
         * Returns null for a null binder, and the object itself when the binder is local and
         * already implements this interface; otherwise it builds a new Proxy on every call, with
         * no caching.
         */
        public static IFragmentWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface yields an object only for a binder in this process registered
            // under the descriptor; the instanceof test keeps an object of another type from being
            // cast.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
            if (local instanceof IFragmentWrapper) {
                return (IFragmentWrapper) local;
            }
            return new Proxy(binder);
        }

        @Override
        public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // One local is shared by all boolean cases; each case assigns it before reading it, so
            // no value carries over from one case to another.
            boolean flag;
            switch (code) {
                case 2:
                    IInterface activity = getActivity();
                    // The no-exception header goes before the result because the proxy reads the
                    // value only after transactAndReadException has handled the reply; writing the
                    // value first would shift every later read.
                    reply.writeNoException();
                    ParcelCodec.writeStrongInterface(reply, activity);
                    return true;
                case 3:
                    Bundle arguments = getArguments();
                    reply.writeNoException();
                    ParcelCodec.writeBundle(reply, arguments);
                    return true;
                case 4:
                    int id = getId();
                    reply.writeNoException();
                    reply.writeInt(id);
                    return true;
                case 5:
                    IInterface targetFragment = getTargetFragment();
                    reply.writeNoException();
                    ParcelCodec.writeStrongInterface(reply, targetFragment);
                    return true;
                case 6:
                    IInterface view = getView();
                    reply.writeNoException();
                    ParcelCodec.writeStrongInterface(reply, view);
                    return true;
                case 7:
                    flag = isAdded();
                    reply.writeNoException();
                    // Booleans use ParcelCodec on both sides (writeBoolean here, readBoolean in
                    // Proxy), so the encoding has to change on both ends together, never on one
                    // side only.
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 8:
                    String tag = getTag();
                    reply.writeNoException();
                    // Written with the raw Parcel string encoding and read back with readString in
                    // Proxy.getTag; that encoding carries null, so a null tag arrives as null.
                    reply.writeString(tag);
                    return true;
                case 9:
                    IInterface parentFragment = getParentFragment();
                    reply.writeNoException();
                    // The parent is written as its binder; Proxy.getParentFragment rebuilds it
                    // with this interface's asInterface, which returns null if the binder read
                    // back is null.
                    ParcelCodec.writeStrongInterface(reply, parentFragment);
                    return true;
                case 10:
                    int containerId = getContainerId();
                    reply.writeNoException();
                    reply.writeInt(containerId);
                    return true;
                case 11:
                    flag = isDetached();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 12:
                    IInterface resources = getResources();
                    reply.writeNoException();
                    ParcelCodec.writeStrongInterface(reply, resources);
                    return true;
                case 13:
                    flag = isHidden();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 14:
                    flag = isInLayout();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 15:
                    flag = isRemoving();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 16:
                    flag = isResumed();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 17:
                    flag = isStateSaved();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 18:
                    flag = isMenuVisible();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 19:
                    flag = isVisible();
                    reply.writeNoException();
                    ParcelCodec.writeBoolean(reply, flag);
                    return true;
                case 20:
                    // Setter cases read their arguments from data in the order the proxy wrote
                    // them, and write only the no-exception header, because these methods return
                    // nothing.
                    setView(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 21:
                    setHasOptionsMenu(ParcelCodec.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 22:
                    setMenuVisibility(ParcelCodec.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 23:
                    setRetainInstance(ParcelCodec.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 24:
                    setUserVisibleHint(ParcelCodec.readBoolean(data));
                    reply.writeNoException();
                    return true;
                case 25:
                    // The Intent is rebuilt through Intent.CREATOR, which pairs with
                    // ParcelCodec.writeParcelable in Proxy.startActivity.
                    startActivity(ParcelCodec.readParcelable(data, Intent.CREATOR));
                    reply.writeNoException();
                    return true;
                case 26:
                    // Java evaluates arguments left to right, so the Intent is read before the
                    // int, matching Proxy's write order. For example, requestCode 7 is read by
                    // data.readInt() only after the Intent's bytes have been consumed.
                    startActivityForResult(ParcelCodec.readParcelable(data, Intent.CREATOR), data.readInt());
                    reply.writeNoException();
                    return true;
                case 27:
                    setHost(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // An unknown code leaves reply untouched and reports false.
                default:
                    return false;
            }
        }

        /**
         * Each instance wraps one remote binder. Every method builds a fresh request parcel with
         * obtainParcel, and each getter recycles the reply it receives once the value has been
         * read.
         */
        public static final class Proxy extends BaseProxy implements IFragmentWrapper {
            public Proxy(IBinder binder) {
                super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
            }

            @Override
            public final boolean isDetached() throws RemoteException {
                // Getters send no arguments, so the request holds only what obtainParcel puts
                // there; transactAndReadException returns the reply that the result is then read
                // from.
                Parcel reply = transactAndReadException(11, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                // The value is copied out before recycle, because a recycled parcel returns to the
                // pool and must not be read again.
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final int getContainerId() throws RemoteException {
                Parcel reply = transactAndReadException(10, obtainParcel());
                int readInt = reply.readInt();
                reply.recycle();
                return readInt;
            }

            @Override
            public final boolean isHidden() throws RemoteException {
                Parcel reply = transactAndReadException(13, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final boolean isInLayout() throws RemoteException {
                Parcel reply = transactAndReadException(14, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final IObjectWrapper getView() throws RemoteException {
                Parcel reply = transactAndReadException(6, obtainParcel());
                // The view comes back as a binder and is wrapped through
                // IObjectWrapper.Stub.asInterface, matching the strong interface the stub writes
                // for code 6.
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return asInterface;
            }

            @Override
            public final void setRetainInstance(boolean retainInstance) throws RemoteException {
                // Setters send with transact and read no reply value, so nothing is recycled here;
                // the code (23) must equal the setRetainInstance case in dispatchTransaction.
                Parcel obtainParcel = obtainParcel();
                ParcelCodec.writeBoolean(obtainParcel, retainInstance);
                transact(23, obtainParcel);
            }

            @Override
            public final IObjectWrapper getResources() throws RemoteException {
                Parcel reply = transactAndReadException(12, obtainParcel());
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return asInterface;
            }

            @Override
            public final String getTag() throws RemoteException {
                Parcel reply = transactAndReadException(8, obtainParcel());
                String readString = reply.readString();
                reply.recycle();
                return readString;
            }

            @Override
            public final boolean isMenuVisible() throws RemoteException {
                Parcel reply = transactAndReadException(18, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final boolean isStateSaved() throws RemoteException {
                Parcel reply = transactAndReadException(17, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final void setHasOptionsMenu(boolean hasMenu) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelCodec.writeBoolean(obtainParcel, hasMenu);
                transact(21, obtainParcel);
            }

            @Override
            public final boolean isRemoving() throws RemoteException {
                Parcel reply = transactAndReadException(15, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final void setHost(IObjectWrapper host) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelCodec.writeStrongInterface(obtainParcel, host);
                transact(27, obtainParcel);
            }

            @Override
            public final void setMenuVisibility(boolean menuVisible) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelCodec.writeBoolean(obtainParcel, menuVisible);
                transact(22, obtainParcel);
            }

            @Override
            public final boolean isVisible() throws RemoteException {
                Parcel reply = transactAndReadException(19, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final boolean isResumed() throws RemoteException {
                Parcel reply = transactAndReadException(16, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final IFragmentWrapper getTargetFragment() throws RemoteException {
                Parcel reply = transactAndReadException(5, obtainParcel());
                // Rebuilt with this interface's own asInterface, so a null binder yields null and
                // a fragment in the same process is returned as itself rather than proxied.
                IFragmentWrapper asInterface = IFragmentWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return asInterface;
            }

            @Override
            public final IFragmentWrapper getParentFragment() throws RemoteException {
                Parcel reply = transactAndReadException(9, obtainParcel());
                IFragmentWrapper asInterface = IFragmentWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return asInterface;
            }

            @Override
            public final void setView(IObjectWrapper view) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelCodec.writeStrongInterface(obtainParcel, view);
                transact(20, obtainParcel);
            }

            @Override
            public final void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelCodec.writeBoolean(obtainParcel, isVisibleToUser);
                transact(24, obtainParcel);
            }

            @Override
            public final Bundle getArguments() throws RemoteException {
                Parcel reply = transactAndReadException(3, obtainParcel());
                // Read with readParcelable and Bundle.CREATOR, which pairs with
                // ParcelCodec.writeBundle in the stub's case 3; any change to either encoding must
                // be made to both.
                Bundle bundle = ParcelCodec.readParcelable(reply, Bundle.CREATOR);
                reply.recycle();
                return bundle;
            }

            @Override
            public final void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                // On the wire the Intent comes first and requestCode second; the stub's case 26
                // reads them in that same order.
                ParcelCodec.writeParcelable(obtainParcel, intent);
                obtainParcel.writeInt(requestCode);
                transact(26, obtainParcel);
            }

            @Override
            public final IObjectWrapper getActivity() throws RemoteException {
                Parcel reply = transactAndReadException(2, obtainParcel());
                IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                return asInterface;
            }

            @Override
            public final int getId() throws RemoteException {
                // getId and getContainerId both read a raw int and differ only in code (4 versus
                // 10), so a swapped code would silently return the other value.
                Parcel reply = transactAndReadException(4, obtainParcel());
                int readInt = reply.readInt();
                reply.recycle();
                return readInt;
            }

            @Override
            public final boolean isAdded() throws RemoteException {
                Parcel reply = transactAndReadException(7, obtainParcel());
                boolean readBoolean = ParcelCodec.readBoolean(reply);
                reply.recycle();
                return readBoolean;
            }

            @Override
            public final void startActivity(Intent intent) throws RemoteException {
                // Sends the Intent alone under code 25; case 25 reads only the Intent, with no
                // trailing int as in code 26.
                Parcel obtainParcel = obtainParcel();
                ParcelCodec.writeParcelable(obtainParcel, intent);
                transact(25, obtainParcel);
            }
        }
    }
}
