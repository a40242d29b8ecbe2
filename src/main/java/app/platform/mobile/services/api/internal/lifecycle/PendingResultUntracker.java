/*
 * A status listener bound to one tracker and one result; when the result completes, it removes
 * that result from the tracker's pending map, so later cancels no longer touch it.
 */
package app.platform.mobile.services.api.internal.lifecycle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import app.api.internal.AbstractPendingResult;

/** Stops tracking a pending result once it completes. */
final class PendingResultUntracker implements AbstractPendingResult.StatusListener {
    private final ResultTracker tracker;
    private final BasePendingResult<?> result;

    PendingResultUntracker(ResultTracker tracker, BasePendingResult<?> result) {
        this.tracker = tracker;
        this.result = result;
    }

    @Override
    public void onComplete(Status status) {
        // Goes through the synchronized map, so the removal is locked; removing a result that is
        // no longer present does nothing.
        ResultTracker.getPendingResults(tracker).remove(result);
    }
}
