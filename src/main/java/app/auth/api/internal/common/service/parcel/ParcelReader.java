package app.auth.api.internal.common.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BooleanTokenBuffer;

/**
 * The safe-parcel reader under the names its callers use. Here readHeader reads a field header;
 * the object header is getPosition.
 */
public class ParcelReader extends BooleanTokenBuffer {

    public static int getPosition(Parcel parcel) {
        return BooleanTokenBuffer.readHeader(parcel);
    }

    public static int readHeader(Parcel parcel) {
        return readInt(parcel);
    }

    public static int getFieldId(int header) {
        return getLowHalf(header);
    }

    public static int readInt(Parcel parcel, int header) {
        return readIntFrom(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readParcelableFrom(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
