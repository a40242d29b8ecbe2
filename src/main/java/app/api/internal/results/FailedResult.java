package app.api.internal.results;

import app.api.internal.Result;
import app.api.internal.Task;

import com.google.android.gms.common.api.Status;

/** A task that has already failed with a status; cancelling it changes nothing. */
public final class FailedResult<S extends Result> extends Task<S> {
    public final Status status;

    public FailedResult(Status status) {
        this.status = status;
    }

    @Override
    public void cancel() {
    }
}
