/*
 * Static helpers that write and read parcelables behind an int marker, where 1 means a body
 * follows and 0 means null. writeNullableParcelable and readNullableParcelable form the matching
 * pair. writeParcelableWithMarker always writes marker 1, with write flags 0. The other methods
 * each forward one Parcel, Parcelable or Creator call.
 */
package app.referrer.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    /**
     * The static initializer calls this for ParcelCodec and discards the result.
     */
    public static ClassLoader classLoaderOf(Class<?> clazz) {
        return clazz.getClassLoader();
    }

    static { classLoaderOf(ParcelCodec.class); }

    public static int readNonNullMarker(Parcel parcel) {
        return parcel.readInt();
    }

    public static void writeNonNullMarker(Parcel parcel, int val) {
        parcel.writeInt(val);
    }

    public static void writeNullMarker(Parcel parcel, int val) {
        parcel.writeInt(val);
    }

    public static void writeParcelableWithFlags(Parcelable parcelable, Parcel parcel, int flags) {
        parcelable.writeToParcel(parcel, flags);
    }

    public static <T> T createParcelable(Parcelable.Creator<T> creator, Parcel parcel) {
        return creator.createFromParcel(parcel);
    }

    /**
     * Same call as writeParcelableWithFlags; only the name differs.
     */
    public static void writeParcelable(Parcelable parcelable, Parcel parcel, int flags) {
        parcelable.writeToParcel(parcel, flags);
    }

    public static void writeInt(Parcel parcel, int val) {
        parcel.writeInt(val);
    }

    /**
     * v must be non-null because marker 1 is written unconditionally. The flags here are 0.
     */
    public static void writeParcelableWithMarker(Parcel parcel, Parcelable v) {
        writeInt(parcel, 1);
        writeParcelable(v, parcel, 0);
    }

    /**
     * The layout is an int marker, then the body: 1 followed by the parcelable, or 0 alone for
     * null. readNullableParcelable expects exactly this.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable v) {
        if (v != null) {
            writeNonNullMarker(parcel, 1);
            // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a return
            // value.
            writeParcelableWithFlags(v, parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        } else {
            writeNullMarker(parcel, 0);
        }
    }

    /**
     * Any non-zero marker means a body follows and creator builds it. Zero reads nothing more and
     * returns null.
     */
    public static <T extends Parcelable> T readNullableParcelable(
            Parcel parcel, Parcelable.Creator<T> creator) {
        if (readNonNullMarker(parcel) != 0) {
            // The creator reads from the current position, so it must consume exactly the body
            // that writeToParcel wrote, or later reads will not line up.
            return createParcelable(creator, parcel);
        }
        return null;
    }
}
