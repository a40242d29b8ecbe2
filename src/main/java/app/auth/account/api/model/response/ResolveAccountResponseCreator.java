package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.response.parcel.BooleanTokenBuffer;

/**
 * Creator of {@link ResolveAccountResponse}: 1 version, 2 account accessor, 3 connection result, 4 save
 * the default account, 5 from cross-client auth.
 */
public final class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse> {

    @Override
    public ResolveAccountResponse createFromParcel(Parcel parcel) {
        int end = BooleanTokenBuffer.readHeader(parcel);
        int version = 0;
        IBinder binder = null;
        ConnectionResult result = null;
        boolean saveDefaultAccount = false;
        boolean fromCrossClientAuth = false;
        while (parcel.dataPosition() < end) {
            int header = BooleanTokenBuffer.readInt(parcel);
            switch (BooleanTokenBuffer.getLowHalf(header)) {
                case 1:
                    version = BooleanTokenBuffer.readIntFrom(parcel, header);
                    break;
                case 2:
                    binder = BooleanTokenBuffer.readStrongBinderFrom(parcel, header);
                    break;
                case 3:
                    result = BooleanTokenBuffer.readParcelableFrom(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    saveDefaultAccount = BooleanTokenBuffer.readBooleanFrom(parcel, header);
                    break;
                case 5:
                    fromCrossClientAuth = BooleanTokenBuffer.readBooleanFrom(parcel, header);
                    break;
                default:
                    BooleanTokenBuffer.skipField(parcel, header);
                    break;
            }
        }
        BooleanTokenBuffer.finishReading(parcel, end);
        return new ResolveAccountResponse(version, binder, result, saveDefaultAccount, fromCrossClientAuth);
    }

    @Override
    public ResolveAccountResponse[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
