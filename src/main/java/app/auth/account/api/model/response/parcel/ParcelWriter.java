/*
 * Forwards beginHeader and finishHeader to SafeParcelWriter's object-header methods. The position
 * returned by beginHeader is the start that finishHeader is handed.
 */
package app.auth.account.api.model.response.parcel;

import android.os.Parcel;

/**
 * The safe-parcel writer under the names its callers use.
 */
public class ParcelWriter extends SafeParcelWriter {

    public static int beginHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        completeVariableBlock(parcel, start);
    }
}
