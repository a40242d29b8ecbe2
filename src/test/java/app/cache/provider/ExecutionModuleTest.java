/*
 * Checks that the executor from ExecutionModule keeps running tasks after one of them throws, and
 * that it logs the failure once under its tag together with the exception that was thrown.
 */
package app.cache.provider;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExecutionModuleTest {
    @Test
    public void loggingExecutorSurvivesThrowingTask() throws Exception {
        Executor executor = ExecutionModule.createLoggingExecutor();
        IllegalStateException boom = new IllegalStateException("boom");
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(() -> {
            throw boom;
        });
        // This second task only finishes if the executor outlived the first task's exception.
        executor.execute(done::countDown);
        // Allows up to 20 seconds for the second task to run.
        assertEquals(true, done.await(20, TimeUnit.SECONDS));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TransportRuntime.Executor");
        // Exactly one entry is logged, carrying the exact exception object thrown.
        assertEquals(1, logs.size());
        assertEquals("Background execution failure.", logs.get(0).msg);
        assertEquals(boom, logs.get(0).throwable);
    }
}
