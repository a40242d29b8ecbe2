/*
 * Tests how ScheduleRunnable and DefaultScheduler react when an event cannot be stored. In both
 * tests a list named done collects every callback the code under test fires: the scheduler's
 * completion callback, the work scheduler and, in the first test, the store guard. Because the
 * executor given to EventSchedulerFactory is Runnable::run, every step runs on the calling thread,
 * so the assertions can follow the call directly. The list's size then shows whether anything
 * beyond the error was reported.
 */
package app.async.cache.async.provider.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.async.tasks.support.SchemaVersionSupplier;
import app.async.tasks.support.DatabaseSetupHelper;
import app.async.tasks.support.DatabaseHelperSupplier;
import app.cache.Priority;
import app.cache.provider.EventInternal;
import app.cache.provider.EncodedPayload;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.core.inject.core.common.model.Element;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;
import app.core.inject.core.common.tasks.result.SQLiteEventStoreFactory;
import app.core.lib.core.async.tasks.EventSchedulerFactory;
import app.core.lib.core.async.tasks.continuation.CallableContinuation;
import app.core.lib.core.async.tasks.errors.WorkScheduler;
import app.core.lib.core.async.version.VersionInfo;
import backend.RecordingBackend;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleRunnableTest {
    @Test
    public void eventForUnregisteredBackendIsRefused() {
        // Shared sink: the work scheduler adds "scheduled", the guard adds "stored" and the
        // completion callback adds whatever it receives, so only the error entry should appear
        // here.
        List<Object> done = new ArrayList<>();
        WorkScheduler workScheduler = (ctx, attempt) -> done.add("scheduled");
        VersionInfo guard = task -> done.add("stored");
        // The backend lookup lambda returns null for every name, so no transport name is
        // registered with this scheduler.
        app.async.cache.async.provider.tasks.DefaultScheduler scheduler =
                (app.async.cache.async.provider.tasks.DefaultScheduler) EventSchedulerFactory.create(() -> Runnable::run,
                        () -> name -> null, () -> workScheduler, () -> (CallableContinuation) null, () -> guard).get();
        Event event = (Event) EventInternal.newBuilder().setKey("k").setRevision(1).setExpiry(1)
                .setPayload(new EncodedPayload(new byte[] {1})).build();

        // ScheduleRunnable is run directly rather than through the scheduler, so the check for an
        // unregistered backend is reached with no executor hop in between.
        ScheduleRunnable.newBuilder(scheduler, new TransportContext("nowhere", null, Priority.DEFAULT), done::add, event)
                .run();
        // A size of one shows that neither the work scheduler nor the guard ran once the backend
        // lookup failed.
        assertEquals(1, done.size());
        assertTrue(done.get(0) instanceof IllegalArgumentException);
        assertEquals("Transport backend 'nowhere' is not registered", ((Exception) done.get(0)).getMessage());
    }

    @Test
    public void eventForFullStoreFailsAndSchedulesNothing() {
        // Builds a real SQLite store named "full.db", using whatever schema version
        // SchemaVersionSupplier reports.
        DatabaseSetupHelper schema = (DatabaseSetupHelper) DatabaseHelperSupplier.create(RuntimeEnvironment::getApplication,
                () -> "full.db", () -> (Integer) SchemaVersionSupplier.instance().get()).get();
        // maxStorageSizeInBytes(0) leaves no room at all, so any attempt to persist an event
        // fails.
        app.async.tasks.buffer.EventStoreConfig config = new app.async.tasks.buffer.EventStoreConfigValue.BuilderImpl()
                .maxStorageSizeInBytes(0).loadBatchSize(10).criticalSectionEnterTimeoutMs(1000).eventCleanUpAge(60000).maxBlobByteSizePerRow(4).build();
        // One fixed clock value is used for both clock suppliers, so the store's time-based checks
        // are the same on every run.
        Element wall = () -> 1000000L;
        SQLiteEventStore store = (SQLiteEventStore) SQLiteEventStoreFactory.create(() -> wall, () -> wall, () -> config, () -> schema).get();
        List<Object> done = new ArrayList<>();
        WorkScheduler workScheduler = (ctx, attempt) -> done.add("scheduled");
        // The same store is passed as both the event store and the guard, and every transport name
        // resolves to a new RecordingBackend, so the backend check passes and storage is the step
        // that fails.
        app.async.cache.async.provider.tasks.DefaultScheduler scheduler =
                (app.async.cache.async.provider.tasks.DefaultScheduler) EventSchedulerFactory.create(() -> Runnable::run,
                        () -> name -> new RecordingBackend(), () -> workScheduler, () -> store, () -> store).get();
        Event event = (Event) EventInternal.newBuilder().setKey("k").setRevision(1).setExpiry(1)
                .setPayload(new EncodedPayload(new byte[] {1})).build();
        TransportContext ctx = new TransportContext("cct", null, Priority.DEFAULT);

        scheduler.schedule(ctx, event, done::add);
        // Only the exception is recorded, which shows that a failed store call never reaches the
        // work scheduler.
        assertEquals(1, done.size());
        assertTrue(done.get(0) instanceof IllegalStateException);
        // Nothing remains queued for the context, so the refused event was not kept anywhere.
        assertFalse(store.hasPendingEventsFor(ctx));
    }
}
