package app.auth.account.api.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.parcel.BooleanTokenBuffer;

/**
 * Creator of {@link ContainerSource}: field 1 the version, field 2 the type.
 */
public final class DisconnectScheduler implements Parcelable.Creator<ContainerSource> {

    @Override
    public ContainerSource createFromParcel(Parcel parcel) {
        int end = BooleanTokenBuffer.readHeader(parcel);
        int version = 0;
        String type = null;
        while (parcel.dataPosition() < end) {
            int header = BooleanTokenBuffer.readInt(parcel);
            switch (BooleanTokenBuffer.getLowHalf(header)) {
                case 1:
                    version = BooleanTokenBuffer.readIntFrom(parcel, header);
                    break;
                case 2:
                    type = BooleanTokenBuffer.readStringFrom(parcel, header);
                    break;
                default:
                    BooleanTokenBuffer.skipField(parcel, header);
                    break;
            }
        }
        BooleanTokenBuffer.finishReading(parcel, end);
        return new ContainerSource(version, type);
    }

    @Override
    public ContainerSource[] newArray(int size) {
        return new ContainerSource[size];
    }
}
