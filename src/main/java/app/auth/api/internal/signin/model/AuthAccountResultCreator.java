/*
 * Reads the safe-parcel form that AuthAccountResult writes. The object header gives the end
 * position; a loop then reads each field header, dispatches on its id and stops at that end, and
 * ensureAtEnd checks the result. Ids 1 and 2 are read as ints and id 3 as an Intent. Any other id
 * is skipped, so a parcel carrying extra fields still parses. The static helpers forward to the
 * data-package ParcelReader.
 */
package app.auth.api.internal.signin.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.auth.api.internal.common.data.parcel.ParcelReader;

/**
 * Rebuilds a AuthAccountResult from a parcel whose fields are tagged with ids 1 to 3, so they may
 * arrive in any order.
 */
public final class AuthAccountResultCreator implements Parcelable.Creator {
    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.createParcelable(parcel, header, creator);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return ParcelReader.validateObjectHeader(parcel);
    }

    public static int dataPosition(Parcel parcel) {
        return parcel.dataPosition();
    }

    public static int readVersion(Parcel parcel, int header) {
        return ParcelReader.readInt(parcel, header);
    }

    public static int readConnectionResultCode(Parcel parcel, int header) {
        return ParcelReader.readInt(parcel, header);
    }

    public static int readHeader(Parcel parcel) {
        return ParcelReader.readHeader(parcel);
    }

    public static int getFieldId(int header) {
        return ParcelReader.getFieldId(header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        ParcelReader.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        ParcelReader.ensureAtEnd(parcel, end);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object stops; both the loop condition and
        // ensureAtEnd compare against it.
        int end = validateObjectHeader(parcel);
        int version = 0;
        int connectionResultCode = 0;
        Intent rawAuthResolutionIntent = null;
        // Fields absent from the parcel keep their defaults of 0, 0 and null, and a repeated id
        // overwrites the earlier value.
        while (dataPosition(parcel) < end) {
            // The same header is passed on to the read or skip call, which uses it to consume
            // exactly this field.
            int header = readHeader(parcel);
            int fieldId = getFieldId(header);
            if (fieldId == 1) {
                version = readVersion(parcel, header);
            } else if (fieldId == 2) {
                connectionResultCode = readConnectionResultCode(parcel, header);
            } else if (fieldId != 3) {
                // Skipping moves the position past the unknown field. Without it the position
                // would not advance, and the next header read would land inside this field's data.
                skipUnknownField(parcel, header);
            } else {
                // Reached only for id 3, because the branch above takes every id other than 1, 2
                // and 3.
                rawAuthResolutionIntent = (Intent) createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        // Runs after the loop to check the position against the end taken from the object header.
        ensureAtEnd(parcel, end);
        // The three-argument constructor keeps the version as read. For example, a parcel with
        // only field 2 set to 5 gives version 0, code 5 and a null Intent, so getStatus reports
        // canceled.
        return new AuthAccountResult(version, connectionResultCode, rawAuthResolutionIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthAccountResult[size];
    }
}
