package app.async.cache.async.provider.tasks;

import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.async.cache.async.provider.api.Tasks;

/**
 * Holds its three inputs from construction and, on every execute, passes them unchanged to
 * CallableContinuation.compute. No argument is checked for null here.
 */
public final class BooleanTokenBuffer implements Tasks.Task {
	
	public final CallableContinuation executor;
	public final Event ToStringHelper;
	public final TransportContext source;
	
	public BooleanTokenBuffer(final CallableContinuation executor, final TransportContext source, final Event ToStringHelper) {
		this.executor = executor;
		this.source = source;
		this.ToStringHelper = ToStringHelper;
	}

	@Override
	public Object execute() {
		// Running the task and calling call directly both reach compute with the same three
		// arguments.
		return call(this.executor, this.source, this.ToStringHelper);
	}

	/**
	 * Returns the interface type, with the same argument order as the constructor (continuation,
	 * factory, settings).
	 */
	public static Tasks.Task newBuilder(final CallableContinuation executor, final TransportContext source, final Event ToStringHelper) {
		return new BooleanTokenBuffer(executor, source, ToStringHelper);
	}

	public static Object call(final CallableContinuation executor, final TransportContext source, final Event settings) {
		return CallableContinuation.compute(executor, source, settings);
	}

}
