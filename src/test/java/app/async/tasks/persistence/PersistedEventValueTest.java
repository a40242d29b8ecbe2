/*
 * Checks that PersistedEventValue holds a stored id, its transport context and its event. The test
 * covers value equality, the text form and the null check on the context.
 */
package app.async.tasks.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.cache.Priority;
import app.cache.provider.EventInternal;
import app.cache.provider.EncodedPayload;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersistedEventValueTest {
    @Test
    public void holdsStoredEvent() {
        TransportContext ctx = new TransportContext("cct", null, Priority.DEFAULT);
        Event event = (Event) EventInternal.newBuilder().setKey("k").setRevision(1L).setExpiry(2L)
                .setPayload(new EncodedPayload(new byte[] {9})).build();
        PersistedEventValue stored = new PersistedEventValue(7, ctx, event);
        // A new TransportContext with the same fields is accepted as equal, so equality compares
        // the context by value rather than by identity.
        assertEquals(new PersistedEventValue(7, new TransportContext("cct", null, Priority.DEFAULT), event), stored);
        // Only the id differs here (8 against 7), and that alone makes the two values unequal.
        assertNotEquals(new PersistedEventValue(8, ctx, event), stored);
        assertEquals("PersistedEvent{id=7, transportContext=" + ctx + ", event=" + event + "}", stored.toString());
        // Both arguments are null, yet the message names only transportContext, so that field is
        // checked before the event.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new PersistedEventValue(1, null, null));
        assertEquals("Null transportContext", e.getMessage());
    }
}
