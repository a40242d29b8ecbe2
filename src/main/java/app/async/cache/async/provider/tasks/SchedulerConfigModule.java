/*
 * Static entry points that build a DefaultSchedulerConfig from a clock; wrapAll only delegates to
 * wrap.
 */
package app.async.cache.async.provider.tasks;

import app.async.cache.async.provider.annotations.Exposed;
import app.async.cache.async.provider.annotations.Internal;
import app.async.cache.async.provider.data.Clock;
import app.async.cache.async.provider.data.Required;
import app.async.cache.async.provider.tasks.wrapper.DefaultSchedulerConfig;

/**
 * The class is abstract and has only static methods, so it is never instantiated.
 */
@Internal public abstract class SchedulerConfigModule {
	
	/**
	 * Each call builds a new config; none is cached.
	 */
	public static DefaultSchedulerConfig wrap(final Clock clock) {
		return DefaultSchedulerConfig.create(clock);
	}
	
	/**
	 * Gives the same result as wrap. Only this entry point carries the Exposed and Required
	 * markers.
	 */
	@Exposed
	public static DefaultSchedulerConfig wrapAll(@Required final Clock clock) {
		return wrap(clock);
	}
}
