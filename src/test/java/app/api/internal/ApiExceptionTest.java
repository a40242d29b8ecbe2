/*
 * Checks that ApiException's message is "code: status message" and exposes the code. It also
 * checks that ResultTransform's handleStatus and failedResult turn a Status into a FailedResult
 * holding that same Status.
 */
package app.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.api.internal.results.FailedResult;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiExceptionTest {

    @Test
    public void messageIsCodeAndStatusMessage() {
        ApiException e = new ApiException(new Status(8, "lost"));
        assertEquals("8: lost", e.getMessage());
        assertEquals(8, e.getStatusCode());
        // A Status without a message gives "7: ", with nothing after the separator.
        assertEquals("7: ", new ApiException(new Status(7)).getMessage());
    }

    @Test
    public void failedResultCarriesStatus() {
        Status status = new Status(13, "gone");
        // apply is never called here; only the inherited handleStatus and failedResult are
        // exercised.
        ResultTransform<Result, Result> client = new ResultTransform<Result, Result>() {
            @Override
            public AbstractPendingResult<Result> apply(Result r) {
                return null;
            }
        };
        AbstractPendingResult<Result> task = client.failedResult(client.handleStatus(status));
        // The cast proves the task is a FailedResult, and assertSame proves it keeps the original
        // Status instance.
        assertSame(status, ((FailedResult<Result>) task).status);
    }
}
