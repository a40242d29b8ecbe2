/*
 * A checked exception that carries the Status of a failed call, readable through getStatus or the
 * field.
 */
package app.platform.mobile.services.api.internal;

import com.google.android.gms.common.api.Status;

/** A failure that carries the status of the call. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // String concatenation turns a missing message into the text "null", so status code 8 with
        // no message gives "8: null".
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
