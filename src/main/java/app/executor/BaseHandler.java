/*
 * Handler subclass that adds only a static marker field; the no-argument constructor binds to the
 * calling thread's looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler subclass; its constructors only forward to Handler.
 */
public class BaseHandler extends Handler
{
	/**
	 * Shared by all instances and neither read nor set in this class.
	 */
	public static HandlerMarker marker;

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
}
