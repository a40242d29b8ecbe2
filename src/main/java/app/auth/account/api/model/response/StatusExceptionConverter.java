/*
 * Turns a failed Status into a Results.StatusWrapper, the exception that TaskResultCallback sets
 * on its task.
 */
package app.auth.account.api.model.response;

import app.auth.account.api.model.Results;

import com.google.android.gms.common.api.Status;

/** Makes the exception of a failed status. */
public final class StatusExceptionConverter implements PendingResultUtil.StatusConverter {
    @Override
    public Results.StatusWrapper fromStatus(Status status) {
        return new Results.StatusWrapper(status);
    }
}
