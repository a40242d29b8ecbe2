/*
 * SafeParcelWriter subclass whose finishObjectHeader passes the parcel and start position
 * unchanged to completeVariableBlock.
 */
package app.core.android.services.common.internal.parcel;

import android.os.Parcel;

import app.auth.account.api.model.response.parcel.SafeParcelWriter;

/**
 * The safe-parcel writer under the names its callers use.
 */
public class ParcelWriter extends SafeParcelWriter {

    public static void finishObjectHeader(Parcel parcel, int start) {
        completeVariableBlock(parcel, start);
    }
}
