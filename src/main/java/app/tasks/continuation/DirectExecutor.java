/*
 * Executor that runs each command inline, before execute returns, with no queueing and no thread
 * hand-off. runDirectly is a static forwarder.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

import lib.annotation.KeepAnnotation;

/**
 * Runs commands inline on the caller's thread, so exceptions propagate to the caller.
 */
public final class DirectExecutor implements Executor {
    public static void runDirectly(Runnable runnable) {
        runnable.run();
    }
    @Override
    public final void execute(@KeepAnnotation Runnable command) {
        runDirectly(command);
    }
}
