/*
 * Carries the outcome of a connection attempt and writes it field by field: version 1, error code
 * 2, resolution 3, message 4. ConnectionResultCreator reads those ids back. versionCode travels in
 * the parcel but takes no part in equality or hashing, and toString shows only the code and the
 * message.
 */
package app.api.internal.common.service.manager;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BaseParcelable;
import app.auth.account.api.model.response.parcel.SafeParcelWriter;

import java.util.Objects;

/**
 * Result of a connection attempt: an error code (0 = success), an optional resolution and message.
 * Written in the field-tagged parcel layout that {@link ConnectionResultCreator} reads back.
 */
public final class ConnectionResult extends BaseParcelable {
    /**
     * Version 1, code 0, and no resolution or message, built through the two shorter constructors.
     */
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();

    /**
     * Written to the parcel but not compared, so results that differ only in version are equal.
     */
    private final int versionCode;
    private final int errorCode;
    private final PendingIntent resolution;
    private final String errorMessage;

    public ConnectionResult(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        // Results built in code always get version 1 and a null message. Only the four-argument
        // form, which the creator uses, sets them otherwise.
        this(1, errorCode, resolution, null);
    }

    public ConnectionResult(int versionCode, int errorCode, PendingIntent resolution, String errorMessage) {
        this.versionCode = versionCode;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    /** Code 13: the attempt ended without a known cause, e.g. it was called off. */
    public boolean isCanceled() {
        return errorCode == 13;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult r = (ConnectionResult) o;
        // Objects.equals treats two null resolutions or messages as equal.
        return errorCode == r.errorCode && Objects.equals(resolution, r.resolution)
                && Objects.equals(errorMessage, r.errorMessage);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(errorCode, resolution, errorMessage);
    }

    @Override
    public String toString() {
        // The resolution and the version are left out of the text.
        return "ConnectionResult{errorCode=" + errorCode + ", message=" + errorMessage + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start marks where this object's data begins and is passed to the closing call below.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, errorCode);
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, errorMessage, false);
        // Closes the block begun at start. ConnectionResultCreator reads fields only up to the end
        // that its header gives.
        SafeParcelWriter.completeVariableBlock(parcel, start);
    }
}
