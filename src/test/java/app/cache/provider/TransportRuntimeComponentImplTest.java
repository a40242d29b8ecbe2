/*
 * Runs the transport runtime end to end on Robolectric. An event sent for a context is stored, a
 * JobScheduler upload job is scheduled, and runJob performs that job the way the scheduler would.
 * The RecordingBackend receives the batch, and the event is removed after a successful upload. The
 * backend is registered through application meta-data and keeps its state in static fields, which
 * are reset before each test. The tests cover a successful upload, a failed upload followed by a
 * retry with a higher attempt number, and a follow-up job when more events are pending than fit in
 * one batch.
 */
package app.cache.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;
import app.cache.Metadata;
import app.cache.Priority;
import app.cache.Slot;
import app.core.cache.core.provider.EventTransport;
import backend.RecordingBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportRuntimeComponentImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every event uses backend name "cct" and extras {7}; the tests check that the backend sees
     * the same extras.
     */
    private final TransportContext ctx = new TransportContext("cct", new byte[] {7}, Priority.DEFAULT);

    @Before
    public void registerBackend() {
        Bundle meta = new Bundle();
        // Maps the backend name "cct" to the recording factory through the application's
        // meta-data.
        meta.putString("transport.backend.cct", RecordingBackend.Factory.class.getName());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData =
                meta;
        // The backend's record and its down flag are static, so they are reset here to keep tests
        // from affecting one another.
        RecordingBackend.received.clear();
        RecordingBackend.down = false;
    }

    /**
     * Polls up to 2000 times, 10 ms apart, which gives about 20 seconds, then asserts once more so
     * a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void send(String text) throws InterruptedException {
        List<Object> results = new CopyOnWriteArrayList<>();
        // The callback records "ok" when it gets no error and the error itself otherwise, so the
        // assertion below shows any failure.
        new EventTransport<String>(ctx, "log", new Metadata("text"), s -> s.getBytes(StandardCharsets.UTF_8),
                TransportRuntime.getInstance()).handle(new Slot<>(text), e -> results.add(e == null ? "ok" : e));
        await(() -> !results.isEmpty());
        assertEquals("ok", results.get(0));
    }

    /**
     * Runs the upload job that is pending, as the JobScheduler would: the job stays listed while it runs and is
     * dropped when it finishes, unless it was scheduled again meanwhile. Returns its attempt number.
     */
    private int runJob() throws InterruptedException {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Expects exactly one pending job; a second schedule would have changed this count.
        assertEquals(1, scheduler.getAllPendingJobs().size());
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0, false, false,
                false, null, null, null));
        await(() -> shadowOf(service).getIsJobFinished());
        if (scheduler.getPendingJob(job.getId()) == job && !shadowOf(service).getIsRescheduleNeeded()) {
            scheduler.cancel(job.getId());
        }
        // The attempt number comes from the job's extras: 1 on a first run and higher when the job
        // is scheduled again.
        return job.getExtras().getInt("attemptNumber");
    }

    @Test
    public void sentEventIsStoredScheduledUploadedAndRemoved() throws Exception {
        TransportRuntimeComponent component = TransportRuntimeComponentImpl.builder().attachTo(app).build();
        // The component gives the same runtime instance every time.
        assertSame(component.getTransportRuntime(), component.getTransportRuntime());
        TransportRuntime.initialize(app);

        send("hello");
        // After send the event is stored and waits for upload.
        assertTrue(component.dataStore().hasPendingEventsFor(ctx));
        assertEquals(1, runJob());

        assertEquals(1, RecordingBackend.received.size());
        // The context extras {7} reach the backend with the batch.
        assertArrayEquals(new byte[] {7}, RecordingBackend.received.get(0).getExtras());
        Event uploaded = RecordingBackend.received.get(0).getEvents().get(0);
        assertEquals("log", uploaded.getKey());
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), uploaded.getPayload().toByteArray());
        // A successful upload removes the event from the store.
        assertFalse(component.dataStore().hasPendingEventsFor(ctx));
    }

    @Test
    public void failedUploadKeepsEventsAndSchedulesRetry() throws Exception {
        TransportRuntime.initialize(app);
        // With the backend down, the upload fails and the event must stay stored.
        RecordingBackend.down = true;
        send("again");
        assertEquals(1, runJob());

        // A newly built component sees the same store, which still holds the event from the failed
        // upload.
        TransportRuntimeComponent component = TransportRuntimeComponentImpl.builder().attachTo(app).build();
        assertTrue(component.dataStore().hasPendingEventsFor(ctx));
        assertEquals(0, RecordingBackend.received.size());
        RecordingBackend.down = false;
        // The retry job carries attempt number 2, and the upload now succeeds.
        assertEquals(2, runJob());
        assertEquals(1, RecordingBackend.received.size());
        assertFalse(component.dataStore().hasPendingEventsFor(ctx));
        // The batch for the context is empty after the retry, so nothing is uploaded twice.
        assertNull(component.dataStore().loadBatch(ctx).iterator().hasNext() ? "left" : null);
    }

    @Test
    public void eventsBeyondOneBatchGetAFollowUpUpload() throws Exception {
        TransportRuntime.initialize(app);
        // 201 events is one more than a single batch holds.
        for (int i = 0; i < 201; i++) {
            send("event " + i);
        }
        assertEquals(1, runJob());
        // The first upload takes 200 events and leaves one behind.
        assertEquals(200, RecordingBackend.received.get(0).getEvents().size());
        // The leftover event gets a new job with attempt number 1, not a retry numbered 2.
        assertEquals(1, runJob());
        assertEquals(1, RecordingBackend.received.get(1).getEvents().size());
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // After the follow-up upload, no job is pending.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }
}
