/*
 * Checks how PendingResults tracks in-flight calls by client key. On connection loss,
 * ResultCleanupTask fails each tracked call with status 8 and empties the tracked set. release
 * empties it too and drops result callbacks. When a waiting call's client has no binder, release
 * cancels that call and still clears the calls tracked after it.
 */
package app.sdk.services.core.common.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sdk.services.core.common.api.ApiResult;
import app.sdk.services.core.common.api.Service;

@RunWith(RobolectricTestRunner.class)
public class PendingResultsTest {

    static final class Call extends ApiCalls.Call<ApiResult> {
        /**
         * Records the status the call was failed with, so the test can read the code back.
         */
        Status failedWith;

        Call(Service.ClientKey<?> key) {
            super(key, null);
        }

        @Override
        protected ApiResult createFailedResult(Status status) {
            failedWith = status;
            return () -> status;
        }
    }

    @Test
    public void connectionLossFailsTrackedResultsAndReleaseDropsThem() {
        Service.ClientKey<Service.Client> key = new Service.ClientKey<>();
        Map<Service.ClientKey<?>, Service.Client> clients = new HashMap<>();
        // This client hands out a new Binder, unlike the client below that returns null.
        clients.put(key, Binder::new);
        PendingResults results = new PendingResults(clients);
        Call lost = new Call(key);
        results.track(lost);
        // Runs the cleanup on this thread, so its effects can be checked right away.
        new ResultCleanupTask(new ClientConnection(results)).run();
        assertEquals(8, lost.failedWith.getStatusCode());
        assertTrue(results.trackedResults.isEmpty());

        Call waiting = new Call(key);
        results.track(waiting);
        waiting.setResultCallback(r -> { });
        // release clears the tracked set and removes the callback set on the waiting call.
        results.release();
        assertTrue(results.trackedResults.isEmpty());
        assertEquals(null, waiting.getResultCallback());

        // A client without a binder: its waiting result is canceled, and the results after it
        // are still cleared.
        Service.ClientKey<Service.Client> gone = new Service.ClientKey<>();
        // This client returns no binder.
        clients.put(gone, () -> null);
        Call orphan = new Call(gone);
        Call next = new Call(key);
        results.track(orphan);
        // orphan is tracked ahead of next, so clearing has to carry on past the canceled call.
        results.track(next);
        orphan.setResultCallback(r -> { });
        next.setResultCallback(r -> { });
        results.release();
        assertTrue(orphan.isCanceled());
        assertTrue(results.trackedResults.isEmpty());
        assertEquals(null, next.getResultCallback());
    }
}
