package app.auth.api.internal.common.callback.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BooleanTokenBuffer;

/**
 * The safe-parcel reader under the names its callers use: readSize reads the object header and
 * gives its end.
 */
public class ParcelReader extends BooleanTokenBuffer {

    public static int readSize(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readFieldHeader(Parcel parcel) {
        return readInt(parcel);
    }

    public static int getFieldId(int header) {
        return getLowHalf(header);
    }

    public static int readIntField(Parcel parcel, int header) {
        return readIntFrom(parcel, header);
    }

    public static Parcelable readParcelableField(Parcel parcel, int header, Parcelable.Creator creator) {
        return readParcelableFrom(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static void finishRead(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
