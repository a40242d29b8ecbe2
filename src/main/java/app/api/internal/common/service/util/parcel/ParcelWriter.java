/*
 * Static aliases over SafeParcelWriter: beginHeader opens an object block and returns its start,
 * which finishHeader must receive once the object's fields are written.
 */
package app.api.internal.common.service.util.parcel;

import android.os.Parcel;

import app.auth.account.api.model.response.parcel.SafeParcelWriter;

/**
 * The field-tagged parcel writer of app.auth.account.api.model.response.parcel under the names
 * that FeatureInfo calls.
 */
public class ParcelWriter extends SafeParcelWriter {

    public static int beginHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        completeVariableBlock(parcel, start);
    }
}
