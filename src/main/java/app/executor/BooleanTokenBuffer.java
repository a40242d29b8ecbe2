package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * CallableContinuation implements this and ignores its size and task-count arguments.
 */
public interface BooleanTokenBuffer {

  ExecutorService source(ThreadFactory threadFactory, int maxTaskCount);

  ScheduledExecutorService executor(int corePoolSize,
    ThreadFactory threadFactory, int maxTasks);

}
