/*
 * Rebuilds a ValidateAccountRequest from a field-tagged parcel. readVersion is the shared loop for
 * objects whose only known field is the version. It reads the header's end, keeps the last id-1
 * value, skips every other field by its size, and checks that the position lands exactly on the
 * end. Without an id-1 field the version is 0.
 */
package app.auth.account.api.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.SafeParcelReader;

public final class ValidateAccountRequestCreator implements Parcelable.Creator<ValidateAccountRequest> {

    @Override
    public ValidateAccountRequest createFromParcel(Parcel parcel) {
        return new ValidateAccountRequest(readVersion(parcel));
    }

    /** Reads an object whose one known field is the version (id 1); ResolveAccountRequest reads its own this way. */
    public static int readVersion(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            if (SafeParcelReader.getLowHalf(header) == 1) {
                version = SafeParcelReader.readIntFrom(parcel, header);
            } else {
                SafeParcelReader.skipField(parcel, header);
            }
        }
        SafeParcelReader.finishReading(parcel, end);
        return version;
    }

    @Override
    public ValidateAccountRequest[] newArray(int size) {
        return new ValidateAccountRequest[size];
    }
}
