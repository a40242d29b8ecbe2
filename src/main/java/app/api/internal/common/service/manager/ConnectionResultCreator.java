package app.api.internal.common.service.manager;

import app.api.internal.common.service.manager.internal.parcel.BooleanTokenBuffer;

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
        int end = BooleanTokenBuffer.readHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 for the ints, null for the
        // references.
        int statusCode = 0;
        int versionCode = 0;
        PendingIntent intent = null;
        String message = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = BooleanTokenBuffer.readFieldHeader(parcel);
            // Id 1 is versionCode and id 2 is statusCode. A later duplicate id overwrites the
            // earlier value.
            switch (BooleanTokenBuffer.getFieldId(header)) {
                default: {
                    BooleanTokenBuffer.skipUnknownField(parcel, header);
                    break;
                }
                case 1: {
                    versionCode = BooleanTokenBuffer.readInt(parcel, header);
                    break;
                }
                case 2: {
                    statusCode = BooleanTokenBuffer.readInt(parcel, header);
                    break;
                }
                case 3: {
                    intent = BooleanTokenBuffer.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 4: {
                    message = BooleanTokenBuffer.readString(parcel, header);
                }
            }

        }
        // Called after the loop so the final read position can be checked against end.
        BooleanTokenBuffer.validateObjectHeader(parcel, end);
        // The constructor takes versionCode before statusCode, the reverse of the declaration
        // order above.
        return new ConnectionResult(versionCode, statusCode, intent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
