package app.api.internal;

import com.google.android.gms.common.api.Status;

/** The result of a batch: its status and the tasks it ran. */
public final class BatchResult implements Result {
    public final Status status;
    public final AbstractPendingResult<?>[] tasks;

    public BatchResult(Status status, AbstractPendingResult<?>[] tasks) {
        this.status = status;
        this.tasks = tasks;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
