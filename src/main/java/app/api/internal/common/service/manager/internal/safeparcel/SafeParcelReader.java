package app.api.internal.common.service.manager.internal.safeparcel;

import android.os.Parcel;

import app.auth.account.api.model.response.parcel.BooleanTokenBuffer;

/**
 * The field-tagged parcel reader of app.auth.account.api.model.response.parcel under the names
 * that RecordCreator calls: here validateObjectHeader reads the object header and readHeader a
 * field header.
 */
public class SafeParcelReader extends BooleanTokenBuffer {

    public static int validateObjectHeader(Parcel parcel) {
        return BooleanTokenBuffer.readHeader(parcel);
    }

    /** Reads one field header (hides the object-header reader of the same name). */
    public static int readHeader(Parcel parcel) {
        return readInt(parcel);
    }

    public static int getFieldId(int header) {
        return getLowHalf(header);
    }

    public static String createString(Parcel parcel, int header) {
        return readStringFrom(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return readIntFrom(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return readLongFrom(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
