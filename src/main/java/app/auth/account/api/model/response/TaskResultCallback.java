/*
 * Bridges a pending result to a task. When the result arrives, onResult reads its status and
 * completes the TaskOwner either with the handler's converted value or with the converter's
 * exception, never both.
 */
package app.auth.account.api.model.response;

import app.auth.account.api.model.Results;
import app.tasks.continuation.TaskOwner;

import com.google.android.gms.common.api.Status;

/**
 * Completes a task from the result of a pending result: a successful status gives the handler's
 * value, a failed one the converter's exception.
 */
public final class TaskResultCallback<R extends Results.Result, T> implements Results.ResultCallback<R> {
    public final Results.PendingResult<R> result;
    public final TaskOwner<T> owner;
    public final PendingResultUtil.ResultHandler<R, T> handler;
    public final PendingResultUtil.StatusConverter converter;

    public TaskResultCallback(Results.PendingResult<R> result, TaskOwner<T> owner, PendingResultUtil.ResultHandler<R, T> handler,
                  PendingResultUtil.StatusConverter converter) {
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
            // A status code of 0 takes this path, so the handler converts the whole result. A code
            // of 8 goes to the converter, and the handler is never called.
            owner.setResult(handler.convert(r));
        } else {
            owner.setException(converter.fromStatus(status));
        }
    }
}
