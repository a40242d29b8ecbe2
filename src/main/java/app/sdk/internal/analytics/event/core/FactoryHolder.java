package app.sdk.internal.analytics.event.core;

public final class FactoryHolder {
	public static final ExecutorFactory executor = new DefaultExecutorFactory(null);

	/**
	 * Volatile so every thread sees a replaced factory. It starts as the default.
	 */
	public static volatile ExecutorFactory source = executor;

	public static ExecutorFactory getSource() { return source; }

	/** The factory in use, as getSource() gives it. */
	public static ExecutorFactory executor() { return source; }
	
}
