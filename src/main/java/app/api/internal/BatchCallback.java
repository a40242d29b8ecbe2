package app.api.internal;

import com.google.android.gms.common.api.Status;

/**
 * Status listener on each task of a batch. A canceled task cancels the batch and a failed one
 * fails it; once the last task is done the batch gets its result.
 */
public final class BatchCallback implements Task.StatusListener {
    public final EntityBase batch;

    public BatchCallback(EntityBase batch) {
        this.batch = batch;
    }

    @Override
    public void onComplete(Status status) {
        synchronized (EntityBase.getLock(batch)) {
            if (batch.isCanceled()) {
                return;
            }
            if (status.getStatusCode() == Status.RESULT_CANCELED.getStatusCode()) {
                EntityBase.setCancelled(batch, true);
            } else if (status.getStatusCode() > 0) {
                EntityBase.setFinished(batch, true);
            }
            if (EntityBase.decrementPending(batch) == 1) {
                if (EntityBase.isCancelled(batch)) {
                    EntityBase.cancelBase(batch);
                } else {
                    // A failed task fails the batch with 8, the internal-error code.
                    Status result = EntityBase.isFinished(batch) ? new Status(8)
                            : Status.eVrEGIMMGuQnxJgErfwQeTHfBzdZZT;
                    batch.setResult(new BatchResult(result, EntityBase.getTasks(batch)));
                }
            }
        }
    }
}
