package app.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.api.internal.results.FailedResult;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooleanTokenBufferTest {

    @Test
    public void messageIsCodeAndStatusMessage() {
        BooleanTokenBuffer e = new BooleanTokenBuffer(new Status(8, "lost"));
        assertEquals("8: lost", e.getMessage());
        assertEquals(8, e.getStatusCode());
        assertEquals("7: ", new BooleanTokenBuffer(new Status(7)).getMessage());
    }

    @Test
    public void failedResultCarriesStatus() {
        Status status = new Status(13, "gone");
        DeviceAnalyticsClient<Result, Result> client = new DeviceAnalyticsClient<Result, Result>() {
            @Override
            public Task<Result> apply(Result r) {
                return null;
            }
        };
        Task<Result> task = client.failedResult(client.handleStatus(status));
        assertSame(status, ((FailedResult<Result>) task).status);
    }
}
