/*
 * Checks AnalyticsConfig as the hub hands it out. It tests whether the config is in the main
 * process, how it resolves its id set, and its fixed paths and counters.
 */
package app.platform.services.analytics.tracking.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.analytics.event.AnalyticsHub;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConfigTest {

    @Test
    public void knowsItsProcessAndReadsTheConfig() {
        AnalyticsHub hub = new AnalyticsHub(RuntimeEnvironment.getApplication());
        AnalyticsConfig task = hub.getAnalyticsConfig();
        assertTrue(task.isMainProcess());
        hub.getContext().getApplicationInfo().processName = "other:process";
        // The hub's instance keeps its first answer after the process name changes, while a new
        // AnalyticsConfig reads the changed name and answers false.
        assertTrue(task.isMainProcess());
        assertFalse(new AnalyticsConfig(hub).isMainProcess());
        Set<Integer> ids = task.resolveIds();
        assertTrue(ids.isEmpty());
        // The same set object comes back on the second call, so the resolved ids are kept after
        // the first call.
        assertSame(ids, task.resolveIds());
        assertEquals("/hit", AnalyticsConfig.getHitPath());
        assertEquals("/batch", AnalyticsConfig.getBatchPath());
        // With nothing recorded, count and duration are both zero.
        assertEquals(0, AnalyticsConfig.count());
        assertEquals(0L, AnalyticsConfig.duration());
    }
}
