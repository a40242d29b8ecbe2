/*
 * Wraps a Status in a new StatusException and returns it without throwing, so the caller decides
 * where it is raised.
 */
package app.platform.services.sdk.common.internal;

import com.google.android.gms.common.api.Status;

import app.platform.mobile.services.api.internal.StatusException;

/** Turns a failed status into the exception that a task fails with. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static Exception fromStatus(Status status) {
        return new StatusException(status);
    }
}
