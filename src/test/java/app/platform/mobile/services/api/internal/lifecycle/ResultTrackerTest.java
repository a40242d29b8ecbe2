/*
 * Checks ResultTracker's two ways of ending what it holds. cancelAll fails only the pending
 * results added with the flag set. clearAll fails everything still held, pending results and task
 * owners alike, with Status.RESULT_CANCELED. The Call subclass records the status it was failed
 * with, so after the main looper runs the posted work, each step can see which entries were
 * reached.
 */
package app.platform.mobile.services.api.internal.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.platform.mobile.services.api.internal.Result;
import app.platform.mobile.services.api.internal.StatusException;
import app.tasks.continuation.TaskOwner;

@RunWith(RobolectricTestRunner.class)
public class ResultTrackerTest {

    static final class Call extends BasePendingResult<Result> {
        Status failedWith;

        Call() {
            super((com.google.android.gms.common.api.GoogleApiClient) null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            failedWith = status;
            // The failed result carries only the status; createFailedResult is where the test sees
            // which status the tracker used.
            return () -> status;
        }
    }

    @Test
    public void cancelAllFailsFlaggedEntriesAndClearAllFailsTheRest() {
        ResultTracker tracker = new ResultTracker();
        Call flagged = new Call();
        Call unflagged = new Call();
        TaskOwner<String> owner = new TaskOwner<>();
        tracker.addBase(flagged, true);
        tracker.addBase(unflagged, false);
        // An owner tracked with false behaves like the unflagged result, so cancelAll leaves it
        // running.
        tracker.track(owner, false);

        tracker.cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The flagged result fails with code 8, not with RESULT_CANCELED.
        assertEquals(8, flagged.failedWith.getStatusCode());
        assertNull(unflagged.failedWith);
        assertFalse(owner.getTask().isComplete());
        // The unflagged result and the owner are both still held after cancelAll.
        assertTrue(tracker.hasPending());

        tracker.clearAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Status.RESULT_CANCELED, unflagged.failedWith);
        // The owner's task fails with a StatusException that wraps the same cancel status.
        assertEquals(Status.RESULT_CANCELED, ((StatusException) owner.getTask().getException()).getStatus());
        assertFalse(tracker.hasPending());
    }
}
