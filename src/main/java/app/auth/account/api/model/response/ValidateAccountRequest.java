/*
 * Carries one version number through a Parcel: writeToParcel writes it inside a header, and
 * CREATOR rebuilds the object.
 */
package app.auth.account.api.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BaseParcelable;
import app.auth.account.api.model.response.parcel.ParcelWriter;
import app.auth.account.api.model.response.parcel.SafeParcelable;

@Deprecated
@SafeParcelable.ParcelClass(creator = "ValidateAccountRequestCreator")
public final class ValidateAccountRequest extends BaseParcelable {
    public static final Parcelable.Creator<ValidateAccountRequest> CREATOR = new ValidateAccountRequestCreator();
    @SafeParcelable.VersionField(id = 1)
    public final int version;

    @SafeParcelable.Constructor
    public ValidateAccountRequest(@SafeParcelable.Param(id = 1) int version) {
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Keep the returned header position for finishHeader, which runs only after every field is
        // written.
        int header = ParcelWriter.beginHeader(parcel);
        // Field id 1 matches the ids on the version field and the constructor parameter.
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.finishHeader(parcel, header);
    }
}
