package app.auth.account.api.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.SafeParcelReader;

/**
 * Creator of {@link ClientIdentity}: field 1 the uid, field 2 the package name.
 */
public final class ClientIdentityCreator implements Parcelable.Creator<ClientIdentity> {

    @Override
    public ClientIdentity createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int uid = 0;
        String packageName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            switch (SafeParcelReader.getLowHalf(header)) {
                case 1:
                    uid = SafeParcelReader.readIntFrom(parcel, header);
                    break;
                case 2:
                    packageName = SafeParcelReader.readStringFrom(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.finishReading(parcel, end);
        return new ClientIdentity(uid, packageName);
    }

    @Override
    public ClientIdentity[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
