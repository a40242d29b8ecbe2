/*
 * Reads a FeatureInfo back from a tagged parcel. It takes the object's end from the header, reads
 * fields 1 to 3 until that end, checks that reading stopped there, and passes the values to the
 * FeatureInfo constructor in id order.
 */
package app.api.internal.common.service.manager;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.internal.common.service.manager.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a FeatureInfo from a parcel whose fields are tagged by id.
 */
public final class FeatureInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read only up to end, the object's limit taken from its header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        int oldVersion = 0;
        // Absent fields keep these defaults: null name, zero oldVersion, version -1. A repeated id
        // overwrites the earlier value.
        long version = -1L;

        // Read each field by its id; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            // Each field header carries the id that is tested below.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                // Field 1 is the name, read as a String.
                name = SafeParcelReader.createString(parcel, header);
                continue;
            }
            if (fieldId == 2) {
                // Field 2 is oldVersion, read as an int.
                oldVersion = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            if (fieldId == 3) {
                // Field 3 is version, read as a long.
                version = SafeParcelReader.readLong(parcel, header);
                continue;
            }

            // Any other id is stepped over, so data this code does not know leaves the known
            // fields intact.
            SafeParcelReader.skipUnknownField(parcel, header);
        }

        // Run after the loop, it compares the final read position with end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // For example, a parcel holding only field 1 = "a" yields FeatureInfo("a", 0, -1).
        return new FeatureInfo(name, oldVersion, version);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized array only. Its slots are all null until filled.
        return new FeatureInfo[size];
    }
}
