/*
 * Checks the two tick clock providers: the wall clock follows System.currentTimeMillis, and the
 * uptime clock follows SystemClock.elapsedRealtime. Robolectric's shadow clock is advanced to show
 * that uptime ticks move with it.
 */
package app.core.cache.core.di.ticks;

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
public class WallClockProviderTest {
    @Test
    public void providesWallAndUptimeClocks() {
        TickClock wall = (TickClock) WallClockProvider.instance().get();
        TickClock uptime = (TickClock) UptimeClockProvider.instance().get();
        // instance() returns one shared provider object.
        assertSame(WallClockProvider.instance(), WallClockProvider.instance());
        // The wall clock is allowed a 5 s margin around currentTimeMillis, since the two reads are
        // not taken at the same instant.
        assertTrue(Math.abs(wall.ticks() - System.currentTimeMillis()) < 5000);
        long before = uptime.ticks();
        assertEquals(SystemClock.elapsedRealtime(), before);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Advancing the shadow clock by 3 s adds exactly 3000 to the uptime ticks, so ticks are
        // milliseconds.
        assertEquals(before + 3000, uptime.ticks());
    }
}
