/*
 * Each static method forwards unchanged to an inherited reader method. A read therefore goes in
 * this order: readSize for the object's end, then the field reads, each given its own header, then
 * finishRead with that end to check the position.
 */
package app.auth.api.internal.common.callback.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The safe-parcel reader under the names its callers use (the others come from the manager's
 * reader it extends): readSize reads the object header and gives its end.
 */
public class ParcelReader extends app.api.internal.common.service.manager.internal.parcel.ParcelReader {

    public static int readSize(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int readIntField(Parcel parcel, int header) {
        return readIntFrom(parcel, header);
    }

    public static Parcelable readParcelableField(Parcel parcel, int header, Parcelable.Creator creator) {
        return readParcelableFrom(parcel, header, creator);
    }

    /**
     * Must be called last, with the end that readSize returned for the same object.
     */
    public static void finishRead(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
