/*
 * Creates executor services from a thread factory plus size hints; ExecutorFactories holds the
 * implementation in use.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * DefaultExecutorFactory implements this and ignores its size and task-count arguments.
 */
public interface ExecutorFactory {

  /**
   * maxTaskCount is a hint that an implementation may ignore.
   */
  ExecutorService newThreadPool(ThreadFactory threadFactory, int maxTaskCount);

  ScheduledExecutorService newScheduledThreadPool(int corePoolSize,
    ThreadFactory threadFactory, int maxTasks);

}
