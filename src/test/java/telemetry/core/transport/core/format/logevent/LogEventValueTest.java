/*
 * Checks LogEventValue, the value behind LogEvent: its Builder fills the fields, toString lists
 * all seven, and equals and hashCode compare the byte array by content. It also checks that
 * build() names the required fields left unset.
 */
package telemetry.core.transport.core.format.logevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogEventValueTest {

    @Test
    public void builderBuildsTheValueAndRefusesMissingFields() {
        LogEvent event = new LogEventValue.Builder().eventTimeMs(10L).eventCode(7).eventUptimeMs(20L)
                .sourceExtension(new byte[] {1}).sourceExtensionJsonProto3("{}").timezoneOffsetSeconds(3600L).build();
        assertEquals(10L, event.eventTimeMs());
        assertEquals(20L, event.eventUptimeMs());
        assertEquals(3600L, event.timezoneOffsetSeconds());
        assertEquals("LogEvent{eventTimeMs=10, eventCode=7, eventUptimeMs=20, sourceExtension=[1], "
                + "sourceExtensionJsonProto3={}, timezoneOffsetSeconds=3600, networkConnectionInfo=null}", event.toString());
        // A fresh array holding the same byte still compares equal, so sourceExtension is compared
        // by content; the next assertion shows that a different byte breaks equality.
        LogEvent same = new LogEventValue(10L, 7, 20L, new byte[] {1}, "{}", 3600L, null);
        assertEquals(same, event);
        assertEquals(same.hashCode(), event.hashCode());
        assertNotEquals(new LogEventValue(10L, 7, 20L, new byte[] {2}, "{}", 3600L, null), event);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new LogEventValue.Builder().eventUptimeMs(1L).build());
        // Only eventTimeMs and timezoneOffsetSeconds are named, although eventCode,
        // sourceExtension and the JSON field were also unset, so those three are optional.
        assertEquals("Missing required properties: eventTimeMs timezoneOffsetSeconds", e.getMessage());
    }
}
