/*
 * Checks ScreenResolution's text against the application's display metrics. It also checks
 * Stopwatch's expiry rule with an injected clock, a one-element array the test changes between
 * calls.
 */
package app.analytics.sdk.core.data.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenResolutionTest {

    @Test
    public void describesTheDisplaySize() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        ScreenResolution key = new ScreenResolution(new app.analytics.event.AnalyticsHub(RuntimeEnvironment.getApplication()));
        // The expected format is width, "x", height in pixels.
        assertEquals(metrics.widthPixels + "x" + metrics.heightPixels, key.describe());
    }

    @Test
    public void stopwatchExpiresStrictlyAfterItsLimit() {
        long[] now = {1000L};
        Stopwatch timer = new Stopwatch(() -> now[0]);
        // A stopwatch that was never refreshed already counts as expired.
        assertTrue(timer.isExpired(500));
        timer.refresh();
        now[0] = 1500L;
        // Refreshed at 1000, it is still live at exactly 1500 and expired at 1501, so expiry needs
        // strictly more than the limit.
        assertFalse(timer.isExpired(500));
        now[0] = 1501L;
        assertTrue(timer.isExpired(500));
        timer.refresh();
        // Cancelling right after a refresh makes it expired whatever the clock says.
        timer.cancel();
        assertTrue(timer.isExpired(500));
    }
}
