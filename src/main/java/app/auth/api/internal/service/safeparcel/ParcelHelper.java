/*
 * Reads one Parcelable from a Binder parcel through ParcelCodec and casts it for the sign-in
 * callback stub's read helpers.
 */
package app.auth.api.internal.service.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.services.core.common.internal.common.ParcelCodec;

public final class ParcelHelper {

    /**
     * An int marker, then the body when the marker is not 0; 0 gives null.
     */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return (Parcelable) ParcelCodec.readParcelable(parcel, creator);
    }
}
