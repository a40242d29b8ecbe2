package app.api.internal.common.service.manager.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.internal.common.service.manager.internal.parcel.BooleanTokenBuffer;

/** Reads one converter entry back from a parcel: id 1 version, id 2 key, id 3 value. */
public final class StringToIntConverterEntryCreator implements Parcelable.Creator<StringToIntConverter.Entry> {
    @Override
    public StringToIntConverter.Entry createFromParcel(Parcel parcel) {
        int end = BooleanTokenBuffer.readHeader(parcel);
        int version = 0;
        String key = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = BooleanTokenBuffer.readFieldHeader(parcel);
            switch (BooleanTokenBuffer.getFieldId(header)) {
                case 1:
                    version = BooleanTokenBuffer.readInt(parcel, header);
                    break;
                case 2:
                    key = BooleanTokenBuffer.readString(parcel, header);
                    break;
                case 3:
                    value = BooleanTokenBuffer.readInt(parcel, header);
                    break;
                default:
                    BooleanTokenBuffer.skipUnknownField(parcel, header);
            }
        }
        BooleanTokenBuffer.validateObjectHeader(parcel, end);
        return new StringToIntConverter.Entry(version, key, value);
    }

    @Override
    public StringToIntConverter.Entry[] newArray(int size) {
        return new StringToIntConverter.Entry[size];
    }
}
