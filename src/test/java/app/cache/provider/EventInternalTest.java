/*
 * Checks the EventInternal builder and its value behaviour. Typed extras read back with defaults
 * for absent keys, equality and hash depend on the content, and toBuilder gives an independent
 * copy. Building also reports any missing required parts by name.
 */
package app.cache.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventInternalTest {
    /**
     * Sets every required part (key, revision, expiry, payload) plus three extras, so build
     * succeeds and two calls give equal events.
     */
    private static EventInternal.Builder event() {
        return EventInternal.newBuilder().setKey("log").setRevision(1000L).setExpiry(20L)
                .setPayload(new EncodedPayload(new byte[] {1, 2})).putInt("n", -5).putLong("big", 1L << 40)
                .putString("s", "v");
    }

    @Test
    public void buildsEventAndReadsTypedExtras() {
        EventInternal config = event().build();
        // The retry count was never set, so it reads as null rather than 0.
        assertNull(config.getRetryCount());
        assertEquals(-5, config.getInt("n"));
        assertEquals(1L << 40, config.getLong("big"));
        // An absent int key reads as 0.
        assertEquals(0, config.getInt("absent"));
        assertEquals("v", config.getStringOrDefault("s", "d"));
        assertEquals("d", config.getStringOrDefault("absent", "d"));
        assertArrayEquals(new byte[] {1, 2}, config.getPayloadBytes());
        // Two events built separately from the same settings are equal and share a hash code, so
        // equality depends on the content.
        assertEquals(event().build(), config);
        assertEquals(event().build().hashCode(), config.hashCode());
        // The strings view cannot be changed; writes have to go through the builder.
        assertThrows(UnsupportedOperationException.class, () -> config.getStringsView().put("x", "y"));

        // Changes made through toBuilder affect only the new event, and the original still reads
        // -5.
        EventInternal changed = config.toBuilder().setRetryCount(3).putInt("n", 7).build();
        assertEquals(7, changed.getInt("n"));
        assertEquals(-5, config.getInt("n"));
        assertEquals(Integer.valueOf(3), changed.getRetryCount());
        assertNotEquals(config, changed);
        assertEquals("log", changed.getKey());
    }

    @Test
    public void refusesMissingParts() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> EventInternal.newBuilder().setKey("k").setExpiry(1L).build());
        // Lists the missing revision and payload in that order, in one message.
        assertEquals("Missing required properties: revision payload", e.getMessage());
        // After putString on "n", getInt reads "x" and fails with NumberFormatException.
        assertThrows(NumberFormatException.class, () -> event().putString("n", "x").build().getInt("n"));
    }
}
