/*
 * Holds the process-wide executor factory, which starts as a default instance and can be replaced
 * at runtime.
 */
package app.sdk.internal.analytics.event.core;

public final class FactoryHolder {
	public static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory(null);

	/**
	 * Volatile, so a replacement written by one thread is seen by getFactory callers on other
	 * threads.
	 */
	public static volatile ExecutorFactory factory = DEFAULT_FACTORY;

	public static ExecutorFactory getFactory() { return factory; }

	
}
