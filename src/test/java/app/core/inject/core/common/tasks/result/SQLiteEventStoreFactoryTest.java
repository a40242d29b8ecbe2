/*
 * Checks SQLiteEventStore against a real database. The store must open a file written at schema
 * version 1 and upgrade it to the current version. Events must read back whole, including one
 * whose payload is split across rows. The test also covers per-context next-call times, cleanup by
 * age, removal of sent events, and refusal to persist past the storage limit. The helpers build
 * every store on the same "t.db" file with a fixed clock of 1000000 and a small per-row blob
 * limit.
 */
package app.core.inject.core.common.tasks.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.async.tasks.buffer.EventStoreConfigValue;
import app.async.tasks.buffer.EventStoreConfig;
import app.async.tasks.persistence.PersistedEventValue;
import app.async.tasks.support.SchemaVersionSupplier;
import app.async.tasks.support.DatabaseSetupHelper;
import app.async.tasks.support.DatabaseHelperSupplier;
import app.cache.Priority;
import app.cache.provider.EventInternal;
import app.cache.provider.EncodedPayload;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.core.inject.core.common.model.Element;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteEventStoreFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * All events use this one context, so every load and cleanup below applies to it.
     */
    private final TransportContext ctx = new TransportContext("cct", null, Priority.VERY_LOW);

    /**
     * Each call opens the same "t.db" file at the given schema version, so a later call with a
     * higher version upgrades what an earlier call wrote.
     */
    private DatabaseSetupHelper schema(int version) {
        return (DatabaseSetupHelper) DatabaseHelperSupplier.create(() -> context, () -> "t.db", () -> version).get();
    }

    /**
     * Batches hold 10 events, events older than 60000 ms are cleaned up, and each row holds at
     * most 4 payload bytes. maxBytes sets the whole store's size limit.
     */
    private SQLiteEventStore store(int version, long maxBytes) {
        DatabaseSetupHelper schema = schema(version);
        EventStoreConfig config = new EventStoreConfigValue.BuilderImpl().maxStorageSizeInBytes(maxBytes).loadBatchSize(10)
                .criticalSectionEnterTimeoutMs(1000).eventCleanUpAge(60000).maxBlobByteSizePerRow(4).build();
        // A fixed clock of 1000000 makes cleanup by age predictable.
        Element wall = () -> 1000000L;
        return (SQLiteEventStore) SQLiteEventStoreFactory.create(() -> wall, () -> wall, () -> config, () -> schema).get();
    }

    /**
     * The time becomes the event's revision, and every event expires after 5.
     */
    private static Event event(long time, byte[] payload) {
        return (Event) EventInternal.newBuilder().setKey("log").setRevision(time).setExpiry(5)
                .setPayload(new EncodedPayload(payload)).build();
    }

    @Test
    public void upgradesSchemaAndKeepsReadsAndCleansUpEvents() {
        DatabaseSetupHelper first = schema(1);
        // Writes a transport_contexts row while the database is at version 1, so opening it next
        // at the current version must upgrade a file that already holds data.
        first.getWritableDatabase().execSQL("INSERT INTO transport_contexts VALUES (5, 'cct', 1, 0)");
        first.close();
        // A 1 MiB limit is far above what these events need.
        SQLiteEventStore store = store((Integer) SchemaVersionSupplier.instance().get(), 1 << 20);
        // The 10-byte payload is over the 4-byte per-row limit, so the store must split it over
        // several rows. The retry count and the "a" string must also survive the round trip.
        Event big = (Event) event(1000000L, "0123456789".getBytes()).toBuilder().setRetryCount(3)
                .putString("a", "1").build();
        Event old = event(1000L, new byte[] {42});
        long bigId = store.persist(ctx, big);
        long oldId = store.persist(ctx, old);

        List<Object> batch = new ArrayList<>();
        store.loadBatch(ctx).forEach(batch::add);
        // loadBatch returns both events in persist order, each with the id persist returned, and
        // the split payload is read back whole.
        assertEquals(Arrays.asList(new PersistedEventValue(bigId, ctx, big), new PersistedEventValue(oldId, ctx, old)),
                batch);
        assertEquals(Collections.singletonList(ctx), store.loadContexts());
        store.recordNextCallTime(ctx, 77);
        // The next call time is stored per context and read back unchanged.
        assertEquals(77, store.getNextCallTime(ctx));

        // Exactly one event is cleaned up. Only the old event is past the 60000 ms age: its time
        // of 1000 lies far behind the clock's 1000000.
        assertEquals(1, store.cleanUp());
        assertTrue(store.hasPendingEventsFor(ctx));
        store.recordSuccess(store.loadBatch(ctx));
        // recordSuccess deletes the loaded events, so nothing is pending for the context.
        assertFalse(store.hasPendingEventsFor(ctx));
        // With no events left, the context is no longer listed either.
        assertFalse(store.loadContexts().iterator().hasNext());
        // A store limited to 1 byte refuses the event and returns -1 instead of an id.
        assertEquals(-1, store(3, 1).persist(ctx, old));
    }
}
