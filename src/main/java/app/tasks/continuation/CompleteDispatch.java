/*
 * Runnable that passes a finished task to the completion callback held by a CancellableListener,
 * reaching that listener's lock and holder only through CancellableListener's static accessors.
 */
package app.tasks.continuation;

public final class CompleteDispatch implements Runnable
{
	public final CancellableListener listener;
	public final Task task;

	public CompleteDispatch( CancellableListener listener, Task task )
	{
		this.listener = listener;
		this.task = task;
	}

	@Override
	public final void run()
	{
		// Null check and call are made under one lock; a null listener makes this a no-op.
		synchronized ( CancellableListener.getLock( this.listener ) )
		{
			if ( null != CancellableListener.getHolder( this.listener ) )
			{
				CancellableListener.getHolder( this.listener ).onComplete( this.task );
			}
		}
	}
}
