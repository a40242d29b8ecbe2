/*
 * Holds the ExecutorFactory in use, starting as a DefaultExecutorFactory.
 */
package app.executor;

public final class ExecutorFactories
{

	/**
	 * Volatile, so a replacement written by one thread is seen by getFactory on every other
	 * thread.
	 */
	public static volatile ExecutorFactory factory;
	public static final ExecutorFactory defaultFactory;

	/**
	 * factory starts as the default and may be replaced; defaultFactory keeps the default.
	 */
	static 
		{
		defaultFactory = new DefaultExecutorFactory(null);
		factory = defaultFactory;
	}

	public static ExecutorFactory getFactory()
	{
		return factory;
	}

}
