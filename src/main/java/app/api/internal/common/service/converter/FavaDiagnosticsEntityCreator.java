/*
 * Parcelable creator that rebuilds a FavaDiagnosticsEntity from a parcel. It reads the object
 * header and walks tagged fields until the end offset, taking field 1 as version, field 2 as name
 * and field 3 as value. Any other field number is skipped.
 */
package app.api.internal.common.service.converter;

import app.api.internal.common.service.core.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value from readHeader is the end offset of this object's data, not a size; fields
        // are read until dataPosition reaches it.
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        int value = 0;
        // Fields absent from the parcel keep these defaults: 0, null and 0.
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldNumber = ParcelReader.getFieldNumber(header);
            if (fieldNumber == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldNumber == 2) {
                name = ParcelReader.readString(parcel, header);
            } else if (fieldNumber != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                value = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new FavaDiagnosticsEntity(version, name, value);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for Parcelable arrays; its entries start out null.
        return new FavaDiagnosticsEntity[size];
    }
}
