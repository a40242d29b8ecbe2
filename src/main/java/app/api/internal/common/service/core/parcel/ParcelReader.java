/*
 * Gives two inherited reader methods the names that the converter's creator calls. getFieldNumber
 * passes a field header to getLowHalf, and finishHeader passes a parcel and end position to
 * finishReading, with no logic of their own.
 */
package app.api.internal.common.service.core.parcel;

import android.os.Parcel;

/**
 * The field-tagged parcel reader of app.auth.account.api.model.response.parcel under the names
 * that the converter's creator calls (the others come from the manager's reader it extends).
 */
public class ParcelReader extends app.api.internal.common.service.manager.internal.parcel.ParcelReader {

    public static int getFieldNumber(int header) {
        return getLowHalf(header);
    }

    public static void finishHeader(Parcel parcel, int end) {
        finishReading(parcel, end);
    }
}
