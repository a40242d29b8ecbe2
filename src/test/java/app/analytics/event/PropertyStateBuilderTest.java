/*
 * Tests the PropertyState builder and several small callback wrappers. These are DispatchTask,
 * CompletionRunnable, FailureMarker and DefaultNetworkLoader's executor. Each one is run directly
 * so that what it passes on can be recorded and checked.
 */
package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PropertyStateBuilderTest {

    @Test
    public void buildsPropertiesKeepingTheLastContainerPerKey() {
        ContainerValue first = new ContainerValue();
        ContainerValue second = new ContainerValue();
        second.stringValue = "v";
        // Adding "a" twice keeps the later container, so the map holds second only.
        PropertyState state = PropertyState.builder().addProperty("a", first).addProperty("a", second).pushAfterEvaluate(first).build();
        assertEquals(Map.of("a", second), state.getProperties());
        assertSame(first, state.getPushAfterEvaluate());
    }

    @Test
    public void runnablesHandOnTheirCall() throws Exception {
        AnalyticsHub hub = new AnalyticsHub(RuntimeEnvironment.getApplication());
        List<Object> calls = new ArrayList<>();
        // The task passes its code and the exact source object to the callback, giving "7 true".
        new DispatchTask((code, source) -> calls.add(code + " " + (source == hub.getMonitor())), 7, hub.getMonitor()).run();
        new CompletionRunnable(new OnCompleteListener() {
            @Override
            public void onComplete() {
                calls.add("complete");
            }
        }, true).run();
        assertEquals(List.of("7 true", "complete"), calls);

        ResultMarker marker = new ResultMarker();
        // onFailure sets the marker's failed flag.
        new FailureMarker(marker).onFailure(new IllegalStateException());
        assertTrue(marker.failed);

        // The loader's executor runs submitted work, and get returns its result.
        assertEquals("done", new DefaultNetworkLoader(hub.getContext()).executor.submit(() -> "done").get());
    }
}
