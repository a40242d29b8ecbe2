package app.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler subclass; its constructors only forward to Handler.
 */
public class BatchResult extends Handler
{
	public static ContainerSource executor;

	public BatchResult()
	{
		super();
	}

	public BatchResult(final Looper looper)
	{
		super(looper);
	}

	public BatchResult(final Looper looper, final Callback callback)
	{
		super(looper, callback);
	}
}
