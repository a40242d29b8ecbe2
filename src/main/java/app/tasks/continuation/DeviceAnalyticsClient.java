package app.tasks.continuation;

/**
 * Applies the source's continuation to the given task and settles the source's completion source
 * with the outcome.
 */
public final class DeviceAnalyticsClient implements Runnable
{
	public final ContinuationTask2 source;
	public final Task version;

	public DeviceAnalyticsClient( ContinuationTask2 source, Task version )
	{
		this.source = source;
		this.version = version;
	}

	@Override
	public final void run()
	{
		Task continuationTask;

		// Execute continuation.
		try
		{
			continuationTask = (Task) ContinuationTask2.getContinuation( this.source ).apply( this.version );
		}
		// Report the wrapped cause when it is an exception.
		catch ( WrappedException wrapped )
		{
			// A cause that is an Error or other non-Exception Throwable is not reported as is; the
			// wrapper is reported instead.
			if ( wrapped.getCause() instanceof Exception )
			{
				ContinuationTask2.getCompletionSource( this.source ).setException( (Exception) wrapped.getCause() );
			}
			else
			{
				ContinuationTask2.getCompletionSource( this.source ).setException( wrapped );
			}

			return;
		}
		catch ( Exception exception )
		{
			ContinuationTask2.getCompletionSource( this.source ).setException( exception );
			return;
		}

		// Forward the outcome of the returned task to the source.
		if ( null != continuationTask )
		{
			continuationTask.addOnSuccessListener( TaskExecutors.direct, this.source );
			continuationTask.addOnFailureListener( TaskExecutors.direct, this.source );
			continuationTask.addOnCanceledListener( TaskExecutors.direct, this.source );
			return;
		}
		else
		{
			// A null returned task cannot be observed, so the source fails with a
			// NullPointerException.
			this.source.onFailure( new NullPointerException( "Continuation returned null" ) );
			return;
		}
	}
}
