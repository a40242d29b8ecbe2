/*
 * Checks ServiceConfig.Builder's defaults, and that a built config keeps the values set, collapses
 * duplicate names and is not changed by later builder calls.
 */
package app.service.config.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceConfigTest {

    @Test
    public void serviceConfigKeepsWhatWasSet() {
        ServiceConfig.Builder builder = new ServiceConfig.Builder();
        // Building with nothing set gives a null label, zero priority and retry count, and an
        // empty included-name set.
        ServiceConfig empty = builder.build();
        assertNull(empty.getLabel());
        assertEquals(0, empty.getPriority());
        assertEquals(0, empty.getRetryCount());

        ServiceConfig config = builder.setLabel("sync").setPriority(3).setRetryCount(2)
                .addIncludedName("a").addIncludedName("a").addExcludedName("b").build();
        // Added after build, so the config built earlier must not contain it, as the
        // included-names assert confirms.
        builder.addIncludedName("late");
        assertEquals("sync", config.getLabel());
        assertEquals(3, config.getPriority());
        assertEquals(2, config.getRetryCount());
        assertEquals(Set.of("a"), config.getIncludedNames());
        assertEquals(Set.of("b"), config.getExcludedNames());
        assertEquals(Set.of(), empty.getIncludedNames());
    }
}
