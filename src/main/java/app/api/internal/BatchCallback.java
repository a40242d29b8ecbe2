package app.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Status listener on each task of a batch. A canceled task cancels the batch and a failed one
 * fails it; once the last task is done the batch gets its result.
 */
public final class BatchCallback implements AbstractPendingResult.StatusListener {
    public final Batch batch;

    public BatchCallback(Batch batch) {
        this.batch = batch;
    }

    @Override
    public void onComplete(Status status) {
        synchronized (Batch.getLock(batch)) {
            if (batch.isCanceled()) {
                return;
            }
            if (status.getStatusCode() == Status.RESULT_CANCELED.getStatusCode()) {
                Batch.setCancelled(batch, true);
            } else if (status.getStatusCode() > 0) {
                Batch.setFinished(batch, true);
            }
            if (Batch.decrementPending(batch) == 1) {
                if (Batch.isCancelled(batch)) {
                    Batch.cancelBase(batch);
                } else {
                    // A failed task fails the batch with 8, the internal-error code.
                    Status result = Batch.isFinished(batch) ? new Status(8)
                            : Status.RESULT_SUCCESS;
                    batch.setResult(new BatchResult(result, Batch.getTasks(batch)));
                }
            }
        }
    }
}
