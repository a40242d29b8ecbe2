/*
 * Shares one Status instance; the private constructor keeps the class from being instantiated.
 */
package app.platform.mobile.services.api.internal.lifecycle;

import com.google.android.gms.common.api.Status;

/** The status that cancelAll fails tracked results with (8: internal error). */
public final class FailureStatuses {
    public static final Status FAILURE_STATUS = new Status(8);

    private FailureStatuses() {
    }
}
