/*
 * Checks that DelayedTask calls onTimeout once its delay has passed on the main looper's clock,
 * and that cancel and negative delays keep it from firing. Time moves only when the test idles
 * Robolectric's main looper. Before each check the test waits on an empty task submitted to the
 * hub's worker, so the assertion comes after whatever the worker already had queued.
 */
package app.sdk.internal.analytics.event.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {

    @Test
    public void firesAfterItsDelayUnlessCancelled() throws Exception {
        app.analytics.event.AnalyticsHub hub = new app.analytics.event.AnalyticsHub(RuntimeEnvironment.getApplication());
        AtomicInteger fired = new AtomicInteger();
        DelayedTask scheduler = new DelayedTask(hub) {
            @Override
            public void onTimeout() {
                fired.incrementAndGet();
            }
        };
        // Runs only messages already due, without advancing the clock.
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idle();

        scheduler.schedule(1000);
        assertTrue(scheduler.isScheduled());
        // 999 ms leaves the 1000 ms delay one millisecond short, so nothing fires; the following 1
        // ms reaches the delay exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        hub.getWorker().submit(() -> null).get();
        assertEquals(0, fired.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        hub.getWorker().submit(() -> null).get();
        assertEquals(1, fired.get());
        assertFalse(scheduler.isScheduled());
        // After firing, the task reports itself unscheduled, with elapsed time reset to 0.
        assertEquals(0, scheduler.getElapsedTime());

        scheduler.schedule(1000);
        // Cutting a pending delay to 0 makes it due at once, so a plain idle with no clock advance
        // fires it.
        scheduler.adjustDelay(0);
        idle.run();
        hub.getWorker().submit(() -> null).get();
        assertEquals(2, fired.get());

        scheduler.schedule(1000);
        scheduler.cancel();
        scheduler.schedule(1000);
        // A negative delay, whether through adjustDelay or schedule, leaves nothing scheduled;
        // 5000 ms later the count is still 2, so neither this nor the canceled schedule fired.
        scheduler.adjustDelay(-1);
        assertFalse(scheduler.isScheduled());
        scheduler.schedule(-1);
        assertFalse(scheduler.isScheduled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        hub.getWorker().submit(() -> null).get();
        assertEquals(2, fired.get());
    }
}
