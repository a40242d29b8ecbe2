/*
 * Reads one Entry with the same tagged loop as the converter's creator. Fields are taken in
 * whatever order they appear, a repeated id overwrites the earlier value, and unknown ids are
 * skipped.
 */
package app.api.internal.common.service.manager.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.internal.common.service.manager.internal.parcel.ParcelReader;

/** Reads one converter entry back from a parcel: id 1 version, id 2 key, id 3 value. */
public final class StringToIntConverterEntryCreator implements Parcelable.Creator<StringToIntConverter.Entry> {
    @Override
    public StringToIntConverter.Entry createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Missing fields keep these defaults, so an Entry can come back with version 0, a null key
        // or value 0. A null key then goes into the converter's maps through add.
        int version = 0;
        String key = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    key = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    value = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.validateObjectHeader(parcel, end);
        return new StringToIntConverter.Entry(version, key, value);
    }

    @Override
    public StringToIntConverter.Entry[] newArray(int size) {
        return new StringToIntConverter.Entry[size];
    }
}
