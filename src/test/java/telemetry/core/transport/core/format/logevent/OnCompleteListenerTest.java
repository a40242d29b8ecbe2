package telemetry.core.transport.core.format.logevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnCompleteListenerTest {

    @Test
    public void builderBuildsTheValueAndRefusesMissingFields() {
        Task event = new OnCompleteListener.BooleanTokenBuffer().ToStringHelper(10L).source(7).resolver(20L)
                .type(new byte[] {1}).bundle("{}").timezoneOffsetSeconds(3600L).executor();
        assertEquals(10L, event.ToStringHelper());
        assertEquals(20L, event.resolver());
        assertEquals(3600L, event.timezoneOffsetSeconds());
        assertEquals("LogEvent{eventTimeMs=10, eventCode=7, eventUptimeMs=20, sourceExtension=[1], "
                + "sourceExtensionJsonProto3={}, timezoneOffsetSeconds=3600, networkConnectionInfo=null}", event.toString());
        Task same = new OnCompleteListener(10L, 7, 20L, new byte[] {1}, "{}", 3600L, null);
        assertEquals(same, event);
        assertEquals(same.hashCode(), event.hashCode());
        assertNotEquals(new OnCompleteListener(10L, 7, 20L, new byte[] {2}, "{}", 3600L, null), event);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new OnCompleteListener.BooleanTokenBuffer().resolver(1L).executor());
        assertEquals("Missing required properties: eventTimeMs timezoneOffsetSeconds", e.getMessage());
    }
}
