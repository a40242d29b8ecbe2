/*
 * Exposes static aliases, each forwarding unchanged to a SafeParcelReader method, so the creators
 * read with one set of names. A creator calls readHeader, then loops over readFieldHeader and
 * getFieldId to dispatch. It reads or skips each field with the header it got, and finally calls
 * validateObjectHeader with the end position.
 */
package app.api.internal.common.service.manager.internal.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The field-tagged parcel reader of app.auth.account.api.model.response.parcel under the names
 * that the manager's creators call; the converter's reader and the callback ParcelReader extend it.
 */
public class ParcelReader extends app.auth.account.api.model.response.parcel.SafeParcelReader {

    public static int readFieldHeader(Parcel parcel) {
        return readInt(parcel);
    }

    public static int getFieldId(int header) {
        return getLowHalf(header);
    }

    public static int readInt(Parcel parcel, int header) {
        return readIntFrom(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return readStringFrom(parcel, header);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readParcelableFrom(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        skipField(parcel, header);
    }

    /**
     * Takes the end value that readHeader returned for this same object.
     */
    public static void validateObjectHeader(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
