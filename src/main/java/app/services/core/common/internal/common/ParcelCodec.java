/*
 * Writes and reads binder call arguments. Booleans travel as the ints 0 and 1, interfaces as their
 * binder, and nullable parcelables are delegated to app.referrer.ipc.ParcelCodec; a null
 * parcelable is written here as a lone 0.
 */
package app.services.core.common.internal.common;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes binder call arguments. A parcelable is an int marker (0 for null, 1 before a
 * body), as app.referrer.ipc.ParcelCodec lays it out.
 */
public class ParcelCodec {

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which reads back as null on the receiving side.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            app.referrer.ipc.ParcelCodec.writeParcelableWithMarker(parcel, value);
        }
    }

    public static void writeBundle(Parcel parcel, Bundle value) {
        // A Bundle is a Parcelable, so it uses the same marker layout, and a null bundle is
        // written as a single 0.
        writeParcelable(parcel, value);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return app.referrer.ipc.ParcelCodec.readNullableParcelable(parcel, creator);
    }
}
