/*
 * Step in a result chain: apply maps a result to a new pending result, handleStatus returns a
 * status unchanged unless overridden, and failedResult builds a FailedResult from a status.
 */
package app.api.internal;

import support.annotation.Clock;
import support.annotation.KeepAnnotation;
import javax.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import app.api.internal.results.FailedResult;

public abstract class ResultTransform<R extends Result, S extends Result> {
    @Clock
    @Nullable
    public abstract AbstractPendingResult<S> apply(@KeepAnnotation R r);

    @KeepAnnotation
    public Status handleStatus(@KeepAnnotation Status status) {
        return status;
    }

    @KeepAnnotation
    public final AbstractPendingResult<S> failedResult(@KeepAnnotation Status status) {
        // Wraps the status in a task that is already failed.
        return new FailedResult<>(status);
    }
}
