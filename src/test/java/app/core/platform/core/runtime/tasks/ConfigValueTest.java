/*
 * Checks that ConfigValue.Builder builds a scheduler config that compares, hashes and prints by
 * its delta, maxAllowedDelay and flags. build refuses a config with missing required parts and
 * names them in the exception message, and the flags setter refuses null.
 */
package app.core.platform.core.runtime.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.EnumSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigValueTest {
    /**
     * Only delta varies, so configs from this helper are equal exactly when their deltas match.
     */
    private static SchedulerConfig.AbstractConfigValue config(long delta) {
        return new ConfigValue.Builder().delta(delta).maxAllowedDelay(86400000L)
                .flags(EnumSet.of(SchedulerConfig.ConfigFlag.DEVICE_IDLE)).build();
    }

    @Test
    public void buildsComparesAndPrintsSchedulerConfig() {
        SchedulerConfig.AbstractConfigValue value = config(30000L);
        assertEquals(config(30000L), value);
        assertEquals(config(30000L).hashCode(), value.hashCode());
        assertNotEquals(config(1000L), value);
        // toString lists delta, maxAllowedDelay and the flag set in that order.
        assertEquals("ConfigValue{delta=30000, maxAllowedDelay=86400000, flags=[DEVICE_IDLE]}", value.toString());
    }

    @Test
    public void refusesMissingParts() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new ConfigValue.Builder().maxAllowedDelay(5).build());
        // Only maxAllowedDelay was set, so the message names both missing parts, delta and flags,
        // separated by a space.
        assertEquals("Missing required properties: delta flags", e.getMessage());
        // A null flag set is refused when it is set, not later at build.
        assertThrows(NullPointerException.class, () -> new ConfigValue.Builder().flags(null));
    }
}
