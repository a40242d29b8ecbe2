/*
 * Reads a ConnectionResult back from a parcel. It takes the object's end from the header, reads
 * tagged fields until that position, validates the header against the final position, and then
 * builds the result. The field ids must match those in ConnectionResult.writeToParcel.
 */
package app.api.internal.common.service.manager;

import app.api.internal.common.service.manager.internal.parcel.ParcelReader;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ConnectionResult from a Parcel by field id. The ids must match those used when
 * writing.
 */
public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds this object's data. The loop must stop there even if more data follows.
        int end = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 for the ints, null for the
        // references.
        int errorCode = 0;
        int versionCode = 0;
        PendingIntent resolution = null;
        String message = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            // Each field's header carries the id that selects the case below.
            int header = ParcelReader.readFieldHeader(parcel);
            // Id 1 is versionCode and id 2 is errorCode. A later duplicate id overwrites the
            // earlier value.
            switch (ParcelReader.getFieldId(header)) {
                default: {
                    // Lets a parcel with newer fields still be read: the data is passed over and
                    // the known fields are kept.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 1: {
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    errorCode = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    // PendingIntent.CREATOR rebuilds the resolution from its own part of the
                    // parcel.
                    resolution = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 4: {
                    // For example, a parcel holding only field 2 = 7 and field 4 = "x" gives
                    // version 0, code 7, no resolution and message "x".
                    message = ParcelReader.readString(parcel, header);
                }
            }

        }
        // Called after the loop so the final read position can be checked against end.
        ParcelReader.validateObjectHeader(parcel, end);
        // The constructor takes versionCode before errorCode, the reverse of the declaration
        // order above.
        return new ConnectionResult(versionCode, errorCode, resolution, message);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized array only. Its slots are all null until filled.
        return new ConnectionResult[size];
    }
}
