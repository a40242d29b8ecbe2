/*
 * Queued listener that reacts only to cancellation. start ignores tasks that are not canceled and,
 * for a canceled one, posts a CanceledDispatch to the executor while a listener is still set.
 * cancel clears the listener under the lock, and both start and the dispatch check it under that
 * same lock. The static getters let CanceledDispatch reach that lock and listener.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import annotation.core.KeepAnnotation;

/**
 * Relays cancellation of a task to a listener through the executor, until cancel() clears that
 * listener.
 */
public final class CanceledOnlyListener<TResult> implements QueuedListener<TResult>
{
	public final Executor executor;

	public final Object lock = new Object();

	@GuardedBy( "mLock" )
	public OnCanceledListener listener;

	public CanceledOnlyListener( @KeepAnnotation Executor executor, @KeepAnnotation OnCanceledListener listener )
	{
		this.executor = executor;
		this.listener = listener;
	}

	public static OnCanceledListener getListener( CanceledOnlyListener wrapper )
	{
		return wrapper.listener;
	}

	public static Object getLock( CanceledOnlyListener wrapper )
	{
		return wrapper.lock;
	}

	@Override
	public final void cancel()
	{
		// Clearing under the lock pairs with the null check in start, so a later canceled
		// completion posts nothing.
		synchronized ( lock )
		{
			listener = null;
		}
	}

	@Override
	public final void start( @KeepAnnotation Task<TResult> task )
	{
		// Only canceled tasks are reported to the listener.
		if ( !task.isCanceled() )
		{
			return;
		}

		synchronized ( lock )
		{
			// An already-cleared listener stops the post here, which saves an executor hop that
			// would find nothing to call.
			if ( listener == null )
			{
				return;
			}
		}

		// The listener is checked under the lock but this runs outside it, so cancel() can still
		// clear it afterwards.
		executor.execute( new CanceledDispatch( this ) );
	}
}
