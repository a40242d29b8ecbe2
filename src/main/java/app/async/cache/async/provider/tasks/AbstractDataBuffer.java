package app.async.cache.async.provider.tasks;

import app.async.cache.async.CacheLoader;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;

/**
 * Keeps four inputs and, on every run, forwards them in the same order to
 * CallableContinuation.load. Nothing is returned to the caller.
 */
public final class AbstractDataBuffer implements Runnable {

	public final CallableContinuation version;
	public final Event settings;
	public final CacheLoader bundle;
	public final TransportContext type;
	public AbstractDataBuffer(final CallableContinuation version, final TransportContext type, final CacheLoader bundle, final Event settings) {
		this.version = version;
		this.type = type;
		this.bundle = bundle;
		this.settings = settings;
	}

	public static void invoke(
			CallableContinuation version, 
			TransportContext type, 
			CacheLoader bundle, 
			Event settings) {
		CallableContinuation.load(version, type, bundle, settings);
	}
	@Override
	public void run() {
		invoke(this.version, this.type, this.bundle, this.settings);
	}
	
	/**
	 * Argument order matches the constructor: continuation, factory, loader, settings.
	 */
	public static Runnable newBuilder(final CallableContinuation executor, final TransportContext source, final CacheLoader target, final Event ToStringHelper) {
		return new AbstractDataBuffer(executor, source, target, ToStringHelper);
	}

}
