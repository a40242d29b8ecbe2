package app.tasks.continuation;

public final class BatchCallback implements Runnable
{
	public final CancellableListener source;
	public final Task continuation;

	public BatchCallback( CancellableListener source, Task continuation )
	{
		this.source = source;
		this.continuation = continuation;
	}

	@Override
	public final void run()
	{
		// Null check and call are made under one lock; a null listener makes this a no-op.
		synchronized ( CancellableListener.getLock( this.source ) )
		{
			if ( null != CancellableListener.getHolder( this.source ) )
			{
				CancellableListener.getHolder( this.source ).onComplete( this.continuation );
			}
		}
	}
}
