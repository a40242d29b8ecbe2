/*
 * Gives the inherited writeStrongInterface the name writeToParcel, passing the parcel and
 * interface unchanged.
 */
package app.auth.account.api.binder.api;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelUtils extends app.services.core.common.internal.common.ParcelCodec {

    public static void writeToParcel(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }
}
