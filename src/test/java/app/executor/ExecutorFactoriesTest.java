/*
 * Checks that the default executor factory is in use and that both its plain and scheduled pools
 * run work on threads made by the supplied ThreadFactory.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorFactoriesTest {

    @Test
    public void poolsRunWorkOnTheGivenThreads() throws Exception {
        assertSame(ExecutorFactories.defaultFactory, ExecutorFactories.getFactory());
        ThreadFactory named = r -> new Thread(r, "worker");
        List<String> seen = new CopyOnWriteArrayList<>();

        // Every thread from this factory is named "worker", so the numbers appended below are the
        // only way to see the order.
        ExecutorService pool = ExecutorFactories.getFactory().newThreadPool(named, 4);
        for (int i = 0; i < 3; i++) {
            int n = i;
            pool.submit(() -> seen.add(Thread.currentThread().getName() + n));
        }
        // Waiting on this empty task, submitted last, is what lets the next line read the list
        // after the three earlier tasks, in the order the assertion expects.
        pool.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertEquals(List.of("worker0", "worker1", "worker2"), seen);
        // The default factory must not hand back a plain ThreadPoolExecutor.
        assertEquals(false, pool instanceof ThreadPoolExecutor);
        pool.shutdown();

        // The thread name returned by the scheduled task shows that the given factory made its
        // thread.
        ScheduledExecutorService scheduled = ExecutorFactories.getFactory().newScheduledThreadPool(8, named, 8);
        assertEquals("worker", scheduled.schedule(() -> Thread.currentThread().getName(), 10,
                TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        scheduled.shutdown();
    }
}
