/*
 * Checks that DefaultClock is a singleton whose three readings follow the platform clocks. Elapsed
 * realtime tracks Robolectric's shadow clock, current time stays within a second of
 * System.currentTimeMillis, and nano time never goes backwards between two reads.
 */
package app.oauth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DefaultClockTest {

    @Test
    public void clockReadsTheSystemClocks() {
        Clock clock = DefaultClock.getInstance();
        assertSame(clock, DefaultClock.getInstance());
        long before = clock.getElapsedRealtime();
        // The shadow clock moves only when advanced, so moving it 5 seconds must show as exactly
        // 5000 ms more.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(before + 5000, clock.getElapsedRealtime());
        assertEquals(SystemClock.elapsedRealtime(), clock.getElapsedRealtime());
        long wall = System.currentTimeMillis();
        // A one-second margin is allowed because wall time keeps running between the two reads.
        assertTrue(Math.abs(clock.getCurrentTimeMillis() - wall) < 1000);
        long nanos = clock.getNanoTime();
        assertTrue(clock.getNanoTime() >= nanos);
    }
}
