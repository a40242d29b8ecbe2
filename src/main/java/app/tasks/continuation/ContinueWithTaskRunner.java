/*
 * ContinueWithTaskListener.start posts this Runnable. It applies the continuation to the finished
 * task, then either fails the listener's completion source at once or hands the returned task back
 * to the same listener through its three callbacks.
 */
package app.tasks.continuation;

/**
 * Applies the source's continuation to the given task and settles the source's completion source
 * with the outcome.
 */
public final class ContinueWithTaskRunner implements Runnable
{
	public final ContinueWithTaskListener listener;
	public final Task task;

	public ContinueWithTaskRunner( ContinueWithTaskListener listener, Task task )
	{
		this.listener = listener;
		this.task = task;
	}

	@Override
	public final void run()
	{
		Task continuationTask;

		// Execute continuation.
		try
		{
			// Unlike ContinueWithRunner, this runner does not check for cancellation first, so the
			// continuation also runs for a canceled task.
			continuationTask = (Task) ContinueWithTaskListener.getContinuation( this.listener ).apply( this.task );
		}
		// Report the wrapped cause when it is an exception.
		catch ( WrappedException wrapped )
		{
			// A cause that is an Error or other non-Exception Throwable is not reported as is; the
			// wrapper is reported instead.
			if ( wrapped.getCause() instanceof Exception )
			{
				ContinueWithTaskListener.getCompletionSource( this.listener ).setException( (Exception) wrapped.getCause() );
			}
			else
			{
				ContinueWithTaskListener.getCompletionSource( this.listener ).setException( wrapped );
			}

			return;
		}
		catch ( Exception exception )
		{
			ContinueWithTaskListener.getCompletionSource( this.listener ).setException( exception );
			return;
		}

		// Forward the outcome of the returned task to the source.
		if ( null != continuationTask )
		{
			// The listener is registered for all three outcomes, so the outer source follows the
			// inner task whichever way it ends.
			continuationTask.addOnSuccessListener( TaskExecutors.direct, this.listener );
			continuationTask.addOnFailureListener( TaskExecutors.direct, this.listener );
			continuationTask.addOnCanceledListener( TaskExecutors.direct, this.listener );
			return;
		}
		else
		{
			// A null returned task cannot be observed, so the source fails with a
			// NullPointerException.
			this.listener.onFailure( new NullPointerException( "Continuation returned null" ) );
			return;
		}
	}
}
