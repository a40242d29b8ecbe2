/*
 * Handler used by toVoidTask; it ignores the result, so the task's value is always null.
 */
package app.auth.account.api.model.response;

import app.auth.account.api.model.Results;

/** Gives no value for any result. */
public final class EmptyResultHandler<R extends Results.Result> implements PendingResultUtil.ResultHandler<R, Void> {
    @Override
    public Void convert(R result) {
        return null;
    }
}
