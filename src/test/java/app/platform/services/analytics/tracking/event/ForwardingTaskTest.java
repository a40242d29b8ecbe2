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
public class ForwardingTaskTest {

    @Test
    public void knowsItsProcessAndReadsTheConfig() {
        AnalyticsHub hub = new AnalyticsHub(RuntimeEnvironment.getApplication());
        ForwardingTask task = hub.getForwardingTask();
        assertTrue(task.isMainProcess());
        hub.getContext().getApplicationInfo().processName = "other:process";
        assertTrue(task.isMainProcess());
        assertFalse(new ForwardingTask(hub).isMainProcess());
        Set<Integer> ids = task.resolveIds();
        assertTrue(ids.isEmpty());
        assertSame(ids, task.resolveIds());
        assertEquals("/hit", ForwardingTask.getHitPath());
        assertEquals("/batch", ForwardingTask.getBatchPath());
        assertEquals(0, ForwardingTask.count());
        assertEquals(0L, ForwardingTask.duration());
    }
}
