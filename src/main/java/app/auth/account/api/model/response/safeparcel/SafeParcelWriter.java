package app.auth.account.api.model.response.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

import app.auth.account.api.model.response.parcel.CallableContinuation;

/**
 * The safe-parcel writer under the names its callers use.
 */
public class SafeParcelWriter extends CallableContinuation {

    public static int beginHeader(Parcel parcel) {
        return beginObjectHeader(parcel);
    }

    public static void writeBinder(Parcel parcel, int fieldId, IBinder value, boolean writeNull) {
        writeStrongBinder(parcel, fieldId, value, writeNull);
    }

    public static void finishHeader(Parcel parcel, int start) {
        completeVariableBlock(parcel, start);
    }
}
