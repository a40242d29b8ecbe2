/*
 * Carries one scheduling request onto the executor. DefaultScheduler.schedule creates it through
 * newBuilder, and run calls DefaultScheduler.load with the stored scheduler, context, callback and
 * event.
 */
package app.async.cache.async.provider.tasks;

import app.async.cache.async.ScheduleCallback;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;

/**
 * Keeps four inputs and, on every run, forwards them in the same order to
 * DefaultScheduler.load. Nothing is returned to the caller.
 */
public final class ScheduleRunnable implements Runnable {

	/**
	 * Each field is set once in the constructor, so one instance repeats the same request if it is
	 * run more than once.
	 */
	public final DefaultScheduler scheduler;
	public final Event event;
	public final ScheduleCallback callback;
	public final TransportContext context;
	public ScheduleRunnable(final DefaultScheduler scheduler, final TransportContext context, final ScheduleCallback callback, final Event event) {
		this.scheduler = scheduler;
		this.context = context;
		this.callback = callback;
		this.event = event;
	}

	public static void invoke(
			DefaultScheduler scheduler, 
			TransportContext context, 
			ScheduleCallback callback, 
			Event event) {
		// load catches Exception and reports it to the callback, so run throws only Errors or
		// whatever the callback itself throws.
		DefaultScheduler.load(scheduler, context, callback, event);
	}
	@Override
	public void run() {
		invoke(this.scheduler, this.context, this.callback, this.event);
	}
	
	/**
	 * Argument order matches the constructor: continuation, factory, loader, settings.
	 */
	public static Runnable newBuilder(final DefaultScheduler scheduler, final TransportContext context, final ScheduleCallback callback, final Event event) {
		return new ScheduleRunnable(scheduler, context, callback, event);
	}

}
