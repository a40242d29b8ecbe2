/*
 * Server-side binder base. Calls with codes in the user range are checked for the right interface
 * token and then handed to handleTransaction, which subclasses override to read arguments and
 * write replies. Codes above LAST_CALL_TRANSACTION go to Binder first and reach handleTransaction
 * only if Binder does not handle them.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local binder registered under the given descriptor, so queryLocalInterface with that descriptor
 * returns this object.
 */
public class InterfaceStub extends Binder implements IInterface
{
	public static StubMarker marker;

	public InterfaceStub(String descriptor)
	{
		attachInterface(this, descriptor);
	}

	/**
	 * Hook for subclasses; returning false reports the transaction as unhandled.
	 */
	public boolean handleTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
	{
		return false;
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	@Override
	public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException
	{
		boolean handled;
		// user transaction codes are checked against the descriptor, system codes go to the superclass
		if (code <= IBinder.LAST_CALL_TRANSACTION)
		{
			// Throws SecurityException when the caller's interface token does not match.
			data.enforceInterface(getInterfaceDescriptor());
			// Binder's own handling is skipped for user codes, so every accepted user call is
			// passed to handleTransaction.
			handled = false;
		}
		else
		{
			// Binder answers its own system codes here, such as interface queries; anything it
			// leaves unhandled still reaches handleTransaction.
			handled = super.onTransact(code, data, reply, flags);
		}
		if (!handled)
		{
			handled = handleTransaction(code, data, reply, flags);
		}
		return handled;
	}
}
