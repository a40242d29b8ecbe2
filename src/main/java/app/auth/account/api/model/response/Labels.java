package app.auth.account.api.model.response;

import app.auth.account.api.model.Results;
import app.tasks.continuation.TaskOwner;

import com.google.android.gms.common.api.Status;

/**
 * Completes a task from the result of a pending result: a successful status gives the handler's
 * value, a failed one the converter's exception.
 */
public final class Labels<R extends Results.Result, T> implements Results.ResultCallback<R> {
    public final Results.PendingResult<R> result;
    public final TaskOwner<T> owner;
    public final ResultMarker.ResultHandler<R, T> handler;
    public final ResultMarker.BooleanTokenBuffer converter;

    public Labels(Results.PendingResult<R> result, TaskOwner<T> owner, ResultMarker.ResultHandler<R, T> handler,
                  ResultMarker.BooleanTokenBuffer converter) {
        this.result = result;
        this.owner = owner;
        this.handler = handler;
        this.converter = converter;
    }

    @Override
    public void onResult(R r) {
        Status status = r.getStatus();
        // Codes above 0 are failures.
        if (status.getStatusCode() <= 0) {
            owner.setResult(handler.convert(r));
        } else {
            owner.setException(converter.fromStatus(status));
        }
    }
}
