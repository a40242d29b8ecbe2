/*
 * Android Handler base whose message dispatch cannot be overridden, plus a shared static marker
 * slot.
 */
package app.binder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler subclass; its constructors only forward to Handler.
 */
public class BaseHandler extends Handler
{
	/**
	 * Because this is volatile, a value set on one thread is seen on other threads without extra
	 * locking.
	 */
	public volatile static HandlerMarker marker;

	public BaseHandler()
	{
		super();
	}

	public BaseHandler(final Looper looper)
	{
		super(looper);
	}

	public BaseHandler(final Looper looper, final Callback callback)
	{
		super(looper, callback);
	}

	/**
	 * Final, so subclasses cannot change dispatch; it only delegates.
	 */
	@Override
	public final void dispatchMessage(final Message msg)
	{
		super.dispatchMessage(msg);
	}

}
