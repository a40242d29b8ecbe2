package app.async.tasks.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.cache.Priority;
import app.cache.provider.Config;
import app.cache.provider.PageTokens;
import app.cache.provider.Settings2;
import app.cache.provider.TaskFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooleanTokenBufferTest {
    @Test
    public void holdsStoredEvent() {
        TaskFactory ctx = new TaskFactory("cct", null, Priority.DEFAULT);
        Settings2 event = (Settings2) Config.newBuilder().setKey("k").setRevision(1L).setExpiry(2L)
                .setPayload(new PageTokens(new byte[] {9})).build();
        BooleanTokenBuffer stored = new BooleanTokenBuffer(7, ctx, event);
        assertEquals(new BooleanTokenBuffer(7, new TaskFactory("cct", null, Priority.DEFAULT), event), stored);
        assertNotEquals(new BooleanTokenBuffer(8, ctx, event), stored);
        assertEquals("PersistedEvent{id=7, transportContext=" + ctx + ", event=" + event + "}", stored.toString());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new BooleanTokenBuffer(1, null, null));
        assertEquals("Null transportContext", e.getMessage());
    }
}
