/*
 * Checked exception built from a Status, whose message joins the status code and status message
 * with a colon; the getters read the stored status on every call.
 */
package app.api.internal;

import com.google.android.gms.common.api.Status;

import support.annotation.KeepAnnotation;
import javax.annotation.Nullable;

public class ApiException extends Exception {
    /**
     * Stored as given; getStatusCode and getStatusMessage both delegate to it.
     */
    public final Status status;

    public ApiException(@KeepAnnotation Status status) {
        super(messageOf(status));
        this.status = status;
    }

    private static String messageOf(Status status) {
        int statusCode = status.getStatusCode();
        String message;
        // A null status message becomes empty, so the text never reads "null".
        if (status.getStatusMessage() == null) {
            message = "";
        } else {
            message = status.getStatusMessage();
        }
        // Presize for the code's digits plus ": " and the message; 13 fits the longest int, 11
        // chars, plus 2. Example: code 8, message "x" gives "8: x".
        return new StringBuilder(String.valueOf(message).length() + 13).append(statusCode).append(": ").append(message).toString();
    }

    @Deprecated
    @Nullable
    public String getStatusMessage() {
        // Reads the status directly, so unlike the exception message this returns null when the
        // status has no message.
        return this.status.getStatusMessage();
    }

    public int getStatusCode() {
        return this.status.getStatusCode();
    }
}
