/*
 * Extends the shared safe-parcel reader and adds readObjectEnd, which delegates to
 * SafeParcelReader.readHeader and returns the position where the object ends.
 */
package app.core.signin.services.common.internal.parcel;

import android.os.Parcel;

/**
 * The safe-parcel reader under the names its callers use (see the reader it extends): here
 * readHeader reads a field header; the object header is readObjectEnd.
 */
public class ParcelReader extends app.sdk.core.services.common.internal.parcel.ParcelReader {

    public static int readObjectEnd(Parcel parcel) {
        return app.auth.account.api.model.response.parcel.SafeParcelReader.readHeader(parcel);
    }
}
