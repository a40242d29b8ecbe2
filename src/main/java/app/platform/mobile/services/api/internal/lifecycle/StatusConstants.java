/*
 * Names one shared Status; the private constructor keeps the class from being instantiated.
 */
package app.platform.mobile.services.api.internal.lifecycle;

import com.google.android.gms.common.api.Status;

/** The status that clearAll fails every tracked result with (canceled). */
public final class StatusConstants {
    public static final Status FORCED_STATUS = Status.RESULT_CANCELED;

    private StatusConstants() {
    }
}
