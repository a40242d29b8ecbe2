/*
 * Static aliases over SafeParcelWriter: writeTypedList forwards to writeParcelableList, and
 * finishHeader closes a block with completeVariableBlock.
 */
package app.api.internal.common.service.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.SafeParcelWriter;

import java.util.List;

/**
 * The field-tagged parcel writer of app.auth.account.api.model.response.parcel under the names
 * that the converter entities call.
 */
public class ParcelWriter extends SafeParcelWriter {

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int fieldId, List<T> value, boolean writeNull) {
        writeParcelableList(parcel, fieldId, value, writeNull);
    }

    /**
     * start must be the value beginObjectHeader returned for the same object, passed in after all
     * its fields are written.
     */
    public static void finishHeader(Parcel parcel, int start) {
        completeVariableBlock(parcel, start);
    }
}
