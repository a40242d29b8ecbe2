/*
 * Release listener that removes a pending result from its PendingResults' tracked results once the
 * result is released.
 */
package app.sdk.services.core.common.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Stops tracking a pending result once it has delivered its result. */
final class TrackingResultListener implements ResultListener {
    /**
     * The PendingResults this listener works on; it only ever removes entries from them.
     */
    private final PendingResults results;

    TrackingResultListener(PendingResults results) {
        this.results = results;
    }

    @Override
    public void onReleased(BasePendingResult<?> result) {
        results.trackedResults.remove(result);
    }
}
