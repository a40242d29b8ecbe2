/*
 * Checks how PendingResultUtil turns a PendingResult into a Task. The Pending class saves the
 * callback that the conversion registers, and deliver() later fires it with a chosen status code,
 * so every test must convert first and deliver afterwards. Status 0 ends in success and a non-zero
 * status ends in failure with a StatusWrapper.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.auth.account.api.model.Results;
import app.auth.account.api.model.result.ApiResult;
import app.auth.account.api.model.result.ResponseHolder;
import app.tasks.continuation.Task;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingResultUtilTest {

    /** A pending result that the test delivers by hand. */
    static final class Pending extends Results.PendingResult<ApiResult> {
        /**
         * Set by the conversion call; deliver() dereferences it, so calling deliver before
         * conversion would throw.
         */
        Results.ResultCallback<? super ApiResult> callback;

        @Override
        public void setResultCallback(Results.ResultCallback<? super ApiResult> callback) {
            this.callback = callback;
        }

        void deliver(int statusCode) {
            Status status = new Status(statusCode);
            // The result holds nothing but the given status, which is all the conversions read.
            ApiResult result = () -> status;
            callback.onResult(result);
        }
    }

    @Test
    public void successGivesTheConvertedValue() {
        Pending pending = new Pending();
        Task<Void> voidTask = PendingResultUtil.toVoidTask(pending);
        // The task stays incomplete until a result is delivered, so completion is driven only by
        // the callback.
        assertFalse(voidTask.isComplete());
        pending.deliver(0);
        assertTrue(voidTask.isSuccessful());
        assertNull(voidTask.getResult());

        Pending forwarded = new Pending();
        ResponseHolder holder = new ResponseHolder();
        // ResultForwarder puts the delivered result into the holder, and the task completes with
        // that same holder.
        Task<Object> task = PendingResultUtil.toTask(forwarded, new ResultForwarder(holder));
        forwarded.deliver(0);
        assertSame(holder, task.getResult());
        assertEquals(0, holder.result.getStatus().getStatusCode());

        Pending valued = new Pending();
        ResponseHolder value = new ResponseHolder();
        // toValueTask sets value.result on success and completes the task with the very object
        // that was passed in.
        Task<ResponseHolder> valueTask = PendingResultUtil.toValueTask(valued, value);
        valued.deliver(0);
        assertSame(value, valueTask.getResult());
        assertEquals(0, value.result.getStatus().getStatusCode());
    }

    @Test
    public void failedStatusBecomesTheTaskException() {
        Pending pending = new Pending();
        ResponseHolder value = new ResponseHolder();
        Task<ResponseHolder> task = PendingResultUtil.toValueTask(pending, value);
        pending.deliver(8);
        assertFalse(task.isSuccessful());
        // The failing status becomes the task's exception, and the test expects it to be a
        // StatusWrapper.
        Results.StatusWrapper error = (Results.StatusWrapper) task.getException();
        assertEquals(8, error.getStatusCode());
        // On failure the holder is never filled, so callers cannot read a partial result.
        assertNull(value.result);
    }
}
