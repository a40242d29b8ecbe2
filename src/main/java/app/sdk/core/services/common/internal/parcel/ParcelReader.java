/*
 * Static reader functions for safe-parcel data; each one forwards to a single inherited
 * SafeParcelReader method and returns its result. The typed readers and skipUnknownField take a
 * field header, as returned by readHeader, as their second argument. ensureAtEnd takes an end
 * position and passes it to finishReading.
 */
package app.sdk.core.services.common.internal.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The safe-parcel reader under the names its callers use. Here readHeader reads a field header;
 * the object header is readObjectHeader or validateObjectHeader. The other readers of that name
 * extend this one and add their own name for the object header.
 */
public class ParcelReader extends app.auth.account.api.model.response.parcel.SafeParcelReader {

    public static int readObjectHeader(Parcel parcel) {
        // The superclass name is written out because an unqualified readHeader here would resolve
        // to this class's field-header reader, not the object-header one.
        return app.auth.account.api.model.response.parcel.SafeParcelReader.readHeader(parcel);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return app.auth.account.api.model.response.parcel.SafeParcelReader.readHeader(parcel);
    }

    /** Reads one field header (hides the object-header reader of the same name). */
    public static int readHeader(Parcel parcel) {
        // This class declares no one-argument readInt, so this call resolves to the inherited one.
        return readInt(parcel);
    }

    public static int getFieldId(int header) {
        return getLowHalf(header);
    }

    public static int readInt(Parcel parcel, int header) {
        return readIntFrom(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return readLongFrom(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readBooleanFrom(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return readStringFrom(parcel, header);
    }

    /**
     * Makes the same call as readString, so both names return identical results.
     */
    public static String createString(Parcel parcel, int header) {
        return readStringFrom(parcel, header);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readBundleFrom(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        // The creator is passed through unchanged and builds the field's object.
        return readParcelableFrom(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        // Returns a new list built through the creator.
        return createTypedArrayListFrom(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // Moves past a field whose id the caller does not handle, so the next header read lines
        // up.
        skipField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
