/*
 * Batch.Builder collects pending tasks, and build yields a Batch whose status listeners fire once,
 * after every task has finished or the batch is cancelled. Call is a minimal BasePendingResult
 * with no client, which the test completes by hand through finish.
 */
package app.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatchTest {

    /**
     * createFailedResult is required by BasePendingResult. finish sets a result carrying only the
     * given status code.
     */
    static final class Call extends BasePendingResult<BatchResult> {
        Call() {
            super((com.google.android.gms.common.api.GoogleApiClient) null);
        }

        @Override
        protected BatchResult createFailedResult(Status status) {
            return new BatchResult(status, new AbstractPendingResult<?>[0]);
        }

        void finish(int code) {
            setResult(new BatchResult(new Status(code), new AbstractPendingResult<?>[0]));
        }
    }

    /**
     * Registers a listener that collects status codes. The empty-batch case shows the listener
     * also fires for a batch that is already complete.
     */
    private static List<Integer> codes(Batch batch) {
        List<Integer> codes = new ArrayList<>();
        batch.addStatusListener(status -> codes.add(status.getStatusCode()));
        return codes;
    }

    @Test
    public void batchResultOnceEveryTaskIsDone() {
        // A batch with no tasks is complete at once, with code 0.
        assertEquals(List.of(0), codes(new Batch.Builder(null).build()));

        Call first = new Call();
        Call second = new Call();
        Batch.Builder builder = new Batch.Builder(null);
        // addTask returns a token whose index is the task's position in adding order.
        assertEquals(0, builder.addTask(first).index);
        assertEquals(1, builder.addTask(second).index);
        Batch batch = builder.build();
        List<Integer> codes = codes(batch);
        first.finish(0);
        // One finished task out of two leaves the batch pending.
        assertFalse(batch.isReady());
        second.finish(7);
        // The second task's code 7 makes the batch report 8, not the task's own code, and only one
        // status is delivered.
        assertEquals(List.of(8), codes);
    }

    @Test
    public void cancelCancelsBatchAndTasks() {
        Call task = new Call();
        Batch.Builder builder = new Batch.Builder(null);
        builder.addTask(task);
        Batch batch = builder.build();
        List<Integer> codes = codes(batch);
        // Cancelling the batch also cancels each task, and the listener receives the cancelled
        // status code.
        batch.cancel();
        assertTrue(batch.isCanceled());
        assertTrue(task.isCanceled());
        assertEquals(List.of(Status.RESULT_CANCELED.getStatusCode()), codes);
    }
}
