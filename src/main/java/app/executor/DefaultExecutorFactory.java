/*
 * ExecutorFactory that always gives single-thread executors, wrapped so callers cannot reconfigure
 * them; ExecutorFactories installs one instance as the default.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutorFactory implements ExecutorFactory
{

	public DefaultExecutorFactory()
	{
	}

	/**
	 * The marker is not stored; ExecutorFactories passes null here.
	 */
	public DefaultExecutorFactory(final FactoryMarker marker)
	{
		this();
	}

	/**
	 * The thread factory names and configures the one worker; with the queue unbounded, submission
	 * is never refused for lack of room while the pool runs.
	 */
	@Override
	public final ExecutorService newThreadPool(final ThreadFactory threadFactory, final int maxThreads)
	{
		// One thread with an unbounded queue, so tasks run one at a time in submission order.
		// maxThreads is ignored.
		final ThreadPoolExecutor singleThreadPool = new ThreadPoolExecutor(
				1, /* core thread pool size */
				1, /* maximum thread pool size */
				60L, /* keep-alive time for idle threads */
				TimeUnit.SECONDS,
				new LinkedBlockingQueue(),
				threadFactory);
		// The single thread exits after 60 idle seconds, so an idle pool holds no thread.
		singleThreadPool.allowCoreThreadTimeOut(true);
		// The wrapper hides the pool setters, so callers cannot resize it.
		return Executors.unconfigurableExecutorService(singleThreadPool);
	}

	/**
	 * Unlike newThreadPool, the single core thread here never times out, so the thread stays alive
	 * while the executor is idle until it is shut down.
	 */
	@Override
	public final ScheduledExecutorService newScheduledThreadPool(final int unusedPoolSize, final ThreadFactory threadFactory, final int maxThreads)
	{
		// Size arguments are ignored; always one thread.
		return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, threadFactory));
	}
}
