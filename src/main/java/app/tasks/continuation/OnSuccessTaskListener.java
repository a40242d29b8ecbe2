/*
 * Queued listener that pairs a SuccessContinuation with a completion source. start hands each
 * completed task to a ContinuationRunner on the executor. The onSuccess, onFailure and onCanceled
 * callbacks each settle completionSource with the matching outcome.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import annotation.core.KeepAnnotation;

/**
 * Runs the continuation on the executor for every completed task and forwards the outcome of the
 * task it returns to completionSource.
 */
public final class OnSuccessTaskListener<TResult, TContinuationResult> implements OnCanceledListener, FailureListener, OnSuccessListener<TContinuationResult>, QueuedListener<TResult>
{
	public final Executor executor;
	public final SuccessContinuation<TResult, TContinuationResult> continuation;
	/**
	 * Settled only by the three callbacks below; start itself never touches it.
	 */
	public final TaskCompletionSource<TContinuationResult> completionSource;

	public OnSuccessTaskListener( @KeepAnnotation Executor executor, @KeepAnnotation SuccessContinuation<TResult, TContinuationResult> continuation, @KeepAnnotation TaskCompletionSource<TContinuationResult> completionSource )
	{
		this.executor = executor;
		this.continuation = continuation;
		this.completionSource = completionSource;
	}

	public static SuccessContinuation getContinuation( OnSuccessTaskListener listener )
	{
		return listener.continuation;
	}

	@Override
	public final void onSuccess( TContinuationResult result )
	{
		completionSource.setResult( result );
	}

	@Override
	public final void cancel()
	{
		// Cancelling through this object is not supported; every call throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public final void onCanceled()
	{
		// The boolean from trySetCanceled is dropped, so this callback reports nothing back.
		completionSource.trySetCanceled();
	}

	@Override
	public final void start( @KeepAnnotation Task<TResult> task )
	{
		// Success, failure and cancellation are all dispatched here; the runner gets the completed
		// task itself.
		executor.execute( new ContinuationRunner( this, task ) );
	}

	@Override
	public final void onFailure( @KeepAnnotation Exception exception )
	{
		// The exception is passed on as received, with no unwrapping, unlike the WrappedException
		// handling in ContinueWithTaskRunner.
		completionSource.setException( exception );
	}
}
