/*
 * Tests a delay timer that posts a callback to the main looper, and the periodic dispatch that a
 * toggle starts and stops. Each test builds a ToggleController around a counter and advances
 * Robolectric's paused main looper by exact amounts. It then checks how many times the counter
 * ran.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTimerTest {

    @Test
    public void postsReschedulesAndCancelsOnMainLooper() {
        int[] runs = {0};
        // The last argument is 0 here, so nothing repeats on its own and every run comes from the
        // timer's own posts.
        ToggleController ctl = new ToggleController(RuntimeEnvironment.getApplication(), () -> runs[0]++, 0);
        MessageTimer timer = new MessageTimer(ctl);
        timer.dispatchAfter(1000);
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        // The first post is due at 1000 ms. Posting again at 500 ms moves the due time to 1500 ms,
        // so the idle to 1200 ms must see no run and the idle to 1600 ms exactly one.
        timer.dispatchAfter(1000); // restarts the delay
        shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS);
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
        timer.dispatchAfter(100);
        // Cancelling right after a post removes it, so a full second of idling adds no run.
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, runs[0]);
        timer.dispatchNow();
        // Two immediate dispatches before the looper idles still give one run, because a second
        // post does not queue beside the first.
        timer.dispatchNow(); // at most one queued
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs[0]);
    }

    @Test
    public void toggleStopsAndRestartsPeriodicDispatch() {
        int[] runs = {0};
        // With a period of 1000 ms, enabling runs at 0, 1000 and 2000 ms, which is the 3 expected
        // after 2500 ms.
        ToggleController ctl = new ToggleController(RuntimeEnvironment.getApplication(), () -> runs[0]++, 1000);
        BooleanListenerAdapter adapter = new BooleanListenerAdapter(ctl);
        adapter.onToggle(true);
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        assertEquals(3, runs[0]);
        adapter.onToggle(false);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(3, runs[0]);
        // Re-enabling runs once straight away: idle() runs only what is due now, without moving
        // the clock forward.
        adapter.onToggle(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, runs[0]);
    }
}
