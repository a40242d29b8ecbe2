/*
 * A work unit that DefaultScheduler.load runs inside the guard's critical section. Executing it
 * calls DefaultScheduler.compute, which persists the event and then calls the work scheduler.
 */
package app.async.cache.async.provider.tasks;

import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.async.cache.async.provider.api.Tasks;

/**
 * Holds its three inputs from construction and, on every execute, passes them unchanged to
 * DefaultScheduler.compute. No argument is checked for null here.
 */
public final class PersistEventTask implements Tasks.Task {
	
	/**
	 * The fields are public and final. Their declared order differs from the constructor's order,
	 * which is scheduler, context, event.
	 */
	public final DefaultScheduler scheduler;
	public final Event event;
	public final TransportContext context;
	
	public PersistEventTask(final DefaultScheduler scheduler, final TransportContext context, final Event event) {
		this.scheduler = scheduler;
		this.context = context;
		this.event = event;
	}

	@Override
	public Object execute() {
		// Running the task and calling call directly both reach compute with the same three
		// arguments.
		return call(this.scheduler, this.context, this.event);
	}

	/**
	 * Returns the interface type, with the same argument order as the constructor (continuation,
	 * factory, settings).
	 */
	public static Tasks.Task newBuilder(final DefaultScheduler scheduler, final TransportContext context, final Event event) {
		return new PersistEventTask(scheduler, context, event);
	}

	public static Object call(final DefaultScheduler scheduler, final TransportContext context, final Event event) {
		// Returns null on success. When the store reports a negative persist result, compute
		// throws IllegalStateException, and that exception propagates out of execute.
		return DefaultScheduler.compute(scheduler, context, event);
	}

}
