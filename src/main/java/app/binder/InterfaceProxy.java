/*
 * Client side of a binder interface. obtainData starts a request parcel with the interface token,
 * and one of three send methods transacts it with the remote binder and recycles the parcels.
 * sendOneway returns without waiting, transactChecked waits and only checks for an error, and
 * transactForReply returns the reply.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side wrapper around a remote binder; descriptor is the interface token written first in each
 * request.
 */
public class InterfaceProxy implements IInterface
{
	public final IBinder remote;
	public final String descriptor;

	public InterfaceProxy(IBinder binder, String descriptor)
	{
		remote = binder;
		this.descriptor = descriptor;
	}

	public final Parcel obtainData()
	{
		// The remote side's enforceInterface rejects requests without this token.
		final Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	public final void sendOneway(final int code, final Parcel data) throws RemoteException
	{
		try
		{
			// A oneway call gets no reply parcel, so null is passed and nothing thrown on the
			// remote side comes back here.
			remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
		}
		finally
		{
			// data is recycled even when transact throws, so callers must not use it after this
			// call.
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder()
	{
		return remote;
	}

	/**
	 * Recycles both parcels, so data must not be reused. readException rethrows errors sent by the
	 * remote side.
	 */
	public final void transactChecked(final int code, final Parcel data) throws RemoteException
	{
		final Parcel reply = Parcel.obtain();
		try
		{
			remote.transact(code, data, reply, 0);
			reply.readException();
		}
		finally
		{
			data.recycle();
			reply.recycle();
		}
	}

	public final Parcel transactForReply(final int code, final Parcel data) throws RemoteException
	{
		final Parcel reply = Parcel.obtain();
		try
		{
			remote.transact(code, data, reply, 0);
			reply.readException();
		}
		catch(final RuntimeException e)
		{
			// The reply is recycled here only on failure, because the caller then never receives
			// it.
			reply.recycle();
			throw e;
		}
		finally
		{
			// On success the caller owns the returned reply and must recycle it.
			data.recycle();
		}
		return reply;
	}
}
