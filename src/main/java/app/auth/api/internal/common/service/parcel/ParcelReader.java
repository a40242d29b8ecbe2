package app.auth.api.internal.common.service.parcel;

import android.os.Parcel;

import app.auth.account.api.model.response.parcel.SafeParcelReader;

/**
 * The safe-parcel reader under the names its callers use (see the reader it extends): here
 * readHeader reads a field header; the object header is getPosition.
 */
public class ParcelReader extends app.sdk.core.services.common.internal.parcel.ParcelReader {

    public static int getPosition(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }
}
