/*
 * Rebuilds a StringToIntConverter from the layout its writeToParcel produces. readHeader gives the
 * end position, and each field header is then read and dispatched on its id until that end, with
 * unknown ids skipped. validateObjectHeader checks the position before the two-argument
 * constructor replays the entries through add.
 */
package app.api.internal.common.service.manager.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.internal.common.service.manager.internal.parcel.ParcelReader;

import java.util.ArrayList;

/** Reads a String-to-int converter back from a parcel: id 1 version, id 2 its entries. */
public final class StringToIntConverterCreator implements Parcelable.Creator<StringToIntConverter> {
    @Override
    public StringToIntConverter createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        // Stays null if field 2 never appears, and the constructor then throws on
        // arrayList.size().
        ArrayList<StringToIntConverter.Entry> entries = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    entries = ParcelReader.createTypedArrayListFrom(parcel, header, StringToIntConverter.Entry.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.validateObjectHeader(parcel, end);
        return new StringToIntConverter(version, entries);
    }

    @Override
    public StringToIntConverter[] newArray(int size) {
        return new StringToIntConverter[size];
    }
}
