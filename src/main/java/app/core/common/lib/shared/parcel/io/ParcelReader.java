package app.core.common.lib.shared.parcel.io;

import android.os.Bundle;
import android.os.Parcel;

import app.auth.account.api.model.response.parcel.BooleanTokenBuffer;

/**
 * The safe-parcel reader under the names its callers use. Here readHeader reads a field header;
 * the object header is validateObjectHeader.
 */
public class ParcelReader extends BooleanTokenBuffer {

    public static int validateObjectHeader(Parcel parcel) {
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

    public static Bundle createBundle(Parcel parcel, int header) {
        return readBundleFrom(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
