/*
 * Rebuilds a ClientIdentity from the block written by writeToParcel. It reads field headers until
 * the end position given by the block header, stores each known field, then checks the end and
 * calls the constructor.
 */
package app.auth.account.api.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.SafeParcelReader;

/**
 * Creator of {@link ClientIdentity}: field 1 the version, field 2 the type.
 */
public final class ClientIdentityCreator implements Parcelable.Creator<ClientIdentity> {

    @Override
    public ClientIdentity createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int version = 0;
        String type = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            // The field id is taken from the header's low half, and ids 1 and 2 have to match the
            // ids used in writeToParcel.
            switch (SafeParcelReader.getLowHalf(header)) {
                case 1:
                    version = SafeParcelReader.readIntFrom(parcel, header);
                    break;
                case 2:
                    type = SafeParcelReader.readStringFrom(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over, so a parcel with extra fields still reads, and
                    // fields that never appear keep 0 and null.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.finishReading(parcel, end);
        return new ClientIdentity(version, type);
    }

    @Override
    public ClientIdentity[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
