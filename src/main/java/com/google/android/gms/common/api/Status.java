/*
 * Reports a call outcome as a code, an optional message and an optional PendingIntent resolution,
 * and travels as a field-tagged parcel with ids 1 to 3. The creator reads fields by id in any
 * order and skips unknown ids, so writeToParcel and the creator must agree on ids. A Status is
 * itself a CallResult that returns itself as its status.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BaseParcelable;
import app.auth.account.api.model.response.parcel.SafeParcelReader;
import app.auth.account.api.model.response.parcel.SafeParcelWriter;

/**
 * Outcome of a call: a status code (0 = success), an optional message and an optional resolution.
 */
public final class Status extends BaseParcelable implements app.auth.account.api.model.call.CallResult {
    // Codes share one space with ConnectionResult (a Status is built from its error code):
    // 13 = canceled, 14 = timed out.
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_CANCELED = new Status(13);
    public static final Status RESULT_TIMEOUT = new Status(14);
    /** The failure of a load that ended in an error (code 8, as for a lost connection). */
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            // readHeader gives the end position of this object, and the loop reads fields until it
            // reaches that position.
            int end = SafeParcelReader.readHeader(parcel);
            // These defaults stand for any field the parcel lacks: code 0 (success), no message,
            // no resolution.
            int code = 0;
            String message = null;
            PendingIntent resolution = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The field id is the low half of the header, and the whole header is passed on to
                // the read helpers.
                switch (SafeParcelReader.getLowHalf(header)) {
                    case 1: code = SafeParcelReader.readIntFrom(parcel, header); break;
                    case 2: message = SafeParcelReader.readStringFrom(parcel, header); break;
                    case 3: resolution = SafeParcelReader.readParcelableFrom(parcel, header, PendingIntent.CREATOR); break;
                    // Unknown ids are skipped rather than failing, so a parcel with extra fields
                    // still parses.
                    default: SafeParcelReader.skipField(parcel, header);
                }
            }
            // Receives the same end position that readHeader returned.
            SafeParcelReader.finishReading(parcel, end);
            return new Status(code, message, resolution);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int statusCode;
    private final String statusMessage;
    private final PendingIntent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    /**
     * Same as the message-first constructor, with the arguments in another order.
     */
    public Status(int statusCode, PendingIntent resolution, String statusMessage) {
        this(statusCode, statusMessage, resolution);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public String toString() {
        // The resolution is left out of the text.
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, statusCode);
        SafeParcelWriter.writeString(parcel, 2, statusMessage, false);
        // The resolution may be null, as when built by the shorter constructors.
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.completeVariableBlock(parcel, start);
    }

    /** A status is the result of a call that only reports how it went. */
    @Override
    public Status getStatus() {
        return this;
    }
}
