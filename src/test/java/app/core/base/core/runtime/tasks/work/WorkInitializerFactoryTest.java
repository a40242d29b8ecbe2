/*
 * Checks that the initializer from WorkInitializerFactory walks every transport context stored in
 * the SQLite event store and schedules each one once with attempt 1. It builds a real store on a
 * test database with a fixed clock, persists events under two contexts, and uses a recording
 * WorkScheduler. A direct executor keeps the work synchronous, so the list is complete when the
 * assertion runs.
 */
package app.core.base.core.runtime.tasks.work;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.async.tasks.support.DatabaseSetupHelper;
import app.async.tasks.support.DatabaseHelperSupplier;
import app.cache.Priority;
import app.cache.provider.EventInternal;
import app.cache.provider.EncodedPayload;
import app.cache.provider.Event;
import app.cache.provider.TransportContext;
import app.cache.provider.pipeline.store.Reporter;
import app.core.inject.core.common.tasks.result.SQLiteEventStore;
import app.core.inject.core.common.model.Element;
import app.core.inject.core.common.tasks.result.SQLiteEventStoreFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkInitializerFactoryTest {
    @Test
    public void startUpSchedulesEveryStoredContextAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // Opens the "t.db" test database at schema version 3 through the real helper supplier.
        DatabaseSetupHelper schema = (DatabaseSetupHelper) DatabaseHelperSupplier.create(() -> context, () -> "t.db",
                () -> 3).get();
        // A fixed clock returning 1000 is used for both clock slots of the store, so stored times
        // are predictable.
        Element clock = () -> 1000L;
        SQLiteEventStore store = (SQLiteEventStore) SQLiteEventStoreFactory.create(() -> clock, () -> clock, Reporter.getInstance(), () -> schema).get();
        TransportContext a = new TransportContext("a", null, Priority.DEFAULT);
        // Context b differs from a in name, extras bytes and priority, so the two are stored as
        // separate contexts.
        TransportContext b = new TransportContext("b", new byte[] {1}, Priority.HIGHEST);
        Event event = (Event) EventInternal.newBuilder().setKey("k").setRevision(1000L).setExpiry(1)
                .setPayload(new EncodedPayload(new byte[] {1})).build();
        store.persist(a, event);
        store.persist(b, event);
        // b gets two events but should still be scheduled only once, since scheduling is per
        // context and not per event.
        store.persist(b, event);

        List<String> scheduled = new ArrayList<>();
        // Each call is recorded as the backend name followed by the attempt number, so "a1" means
        // context a at attempt 1.
        WorkScheduler workScheduler = (ctx, attempt) -> scheduled.add(ctx.getBackendName() + attempt);
        // Runnable::run runs the submitted work on the calling thread, so ensureContextsScheduled
        // has finished scheduling before this line returns.
        WorkInitializerFactory.create(() -> Runnable::run, () -> store, () -> workScheduler, () -> store).initializer().ensureContextsScheduled();
        // a was persisted first and comes first; each context appears once.
        assertEquals(Arrays.asList("a1", "b1"), scheduled);
    }
}
