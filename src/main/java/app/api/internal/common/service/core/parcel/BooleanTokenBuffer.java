package app.api.internal.common.service.core.parcel;

import android.os.Parcel;

/**
 * The field-tagged parcel reader of app.auth.account.api.model.response.parcel under the names
 * that the converter's creator calls.
 */
public class BooleanTokenBuffer extends app.auth.account.api.model.response.parcel.BooleanTokenBuffer {

    public static int readFieldHeader(Parcel parcel) {
        return readInt(parcel);
    }

    public static int getFieldNumber(int header) {
        return getLowHalf(header);
    }

    public static int readInt(Parcel parcel, int header) {
        return readIntFrom(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return readStringFrom(parcel, header);
    }

    public static void finishHeader(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
