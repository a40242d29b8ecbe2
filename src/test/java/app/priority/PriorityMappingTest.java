/*
 * Checks that PriorityMapping turns each Priority into an int code and back into the same value,
 * with HIGHEST mapping to 2. An unknown code such as 3 throws an IllegalArgumentException that
 * names the value.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.cache.Priority;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsPrioritiesToCodesAndBack() {
        assertEquals(2, PriorityMapping.valueOfPriority(Priority.HIGHEST));
        // A round trip for every value shows that no two priorities share a code.
        for (Priority p : Priority.values()) {
            assertEquals(p, PriorityMapping.priorityFromValue(PriorityMapping.valueOfPriority(p)));
        }
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> PriorityMapping.priorityFromValue(3));
        assertEquals("Unknown Priority for value 3", e.getMessage());
    }
}
