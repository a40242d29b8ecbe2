package app.async.cache.async.provider.tasks;

import app.async.cache.async.provider.annotations.Exposed;
import app.async.cache.async.provider.annotations.Internal;
import app.async.cache.async.provider.data.Buffer;
import app.async.cache.async.provider.data.Required;
import app.async.cache.async.provider.tasks.wrapper.Wrapper;

@Internal public abstract class SchedulerConfigModule {
	
	public static Wrapper wrap(final Buffer buffer) {
		return Wrapper.type(buffer);
	}
	
	/**
	 * Gives the same result as wrap. Only this entry point carries the Exposed and Required
	 * markers.
	 */
	@Exposed
	public static Wrapper wrapAll(@Required final Buffer buffer) {
		return wrap(buffer);
	}
}
