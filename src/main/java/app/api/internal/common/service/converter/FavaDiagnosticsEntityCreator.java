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
        int textSize = ParcelReader.readHeader(parcel);
        int i = 0;
        int textColor = 0;
        // Fields absent from the parcel keep these defaults: 0, null and 0.
        String string = null;
        while (parcel.dataPosition() < textSize) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldNumber = ParcelReader.getFieldNumber(header);
            if (fieldNumber == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (fieldNumber == 2) {
                string = ParcelReader.readString(parcel, header);
            } else if (fieldNumber != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                textColor = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, textSize);
        return new FavaDiagnosticsEntity(i, string, textColor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FavaDiagnosticsEntity[i];
    }
}
