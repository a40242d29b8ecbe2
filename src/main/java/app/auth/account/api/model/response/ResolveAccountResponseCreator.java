/*
 * Rebuilds a ResolveAccountResponse from a field-tagged parcel. It reads the object header to
 * learn where the body ends, then reads field after field until that end and sorts each by the id
 * in its header's low half. Ids 1 to 5 fill the version, the binder, the connection result and the
 * two flags. Any other id is skipped by its declared size instead of failing. Fields missing from
 * the parcel keep their start values of 0, null and false.
 */
package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.response.parcel.SafeParcelReader;

/**
 * Creator of {@link ResolveAccountResponse}: 1 version, 2 account accessor, 3 connection result, 4 save
 * the default account, 5 from cross-client auth.
 */
public final class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse> {

    @Override
    public ResolveAccountResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int version = 0;
        IBinder binder = null;
        ConnectionResult result = null;
        boolean saveDefaultAccount = false;
        boolean fromCrossClientAuth = false;
        // The position alone drives the loop, so fields may come in any order, and a repeated id
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readInt(parcel);
            switch (SafeParcelReader.getLowHalf(header)) {
                case 1:
                    version = SafeParcelReader.readIntFrom(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readStrongBinderFrom(parcel, header);
                    break;
                case 3:
                    result = SafeParcelReader.readParcelableFrom(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    saveDefaultAccount = SafeParcelReader.readBooleanFrom(parcel, header);
                    break;
                case 5:
                    fromCrossClientAuth = SafeParcelReader.readBooleanFrom(parcel, header);
                    break;
                default:
                    // Skipping by size keeps the position on the next header even for ids this
                    // creator does not know.
                    SafeParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Throws unless the loop stopped exactly at the header's end, so a field that read past
        // the body fails the whole object.
        SafeParcelReader.finishReading(parcel, end);
        return new ResolveAccountResponse(version, binder, result, saveDefaultAccount, fromCrossClientAuth);
    }

    @Override
    public ResolveAccountResponse[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
