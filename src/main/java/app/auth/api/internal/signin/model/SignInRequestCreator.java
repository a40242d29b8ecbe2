/*
 * Rebuilds a SignInRequest from a parcel. It reads the object's end position, then loops over
 * id-tagged field headers until the data position reaches that end. Ids 1 and 2 are stored and any
 * other id is skipped. Each static helper is a single forward to ParcelReader or Parcel.
 */
package app.auth.api.internal.signin.model;

import app.auth.api.internal.common.service.ResolveAccountRequest;
import app.auth.api.internal.common.callback.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link SignInRequest} based from any Parcel instance passed in
 */
public final class SignInRequestCreator implements Parcelable.Creator {
    public static int readSize(Parcel parcel) {
        return ParcelReader.readSize(parcel);
    }

    public static int dataPosition(Parcel parcel) {
        return parcel.dataPosition();
    }

    public static int readFieldHeader(Parcel parcel) {
        return ParcelReader.readFieldHeader(parcel);
    }

    public static int readIntField(Parcel parcel, int header) {
        return ParcelReader.readIntField(parcel, header);
    }

    public static void finishRead(Parcel parcel, int end) {
        ParcelReader.finishRead(parcel, end);
    }

    public static int getFieldId(int header) {
        return ParcelReader.getFieldId(header);
    }

    public static Parcelable readParcelableField(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.readParcelableField(parcel, header, creator);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        ParcelReader.skipUnknownField(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = readSize(parcel);
        // These defaults stand when a field is absent, so an object with no fields yields new
        // SignInRequest(0, null).
        int version = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = readFieldHeader(parcel);
            // The switch works on the id, but the whole header goes to the reader; if an id
            // appears twice, the later value overwrites the earlier one.
            switch (getFieldId(header)) {
                case 1:
                    version = readIntField(
                            parcel, header);
                    break;
                case 2:
                    resolveAccountRequest = (ResolveAccountRequest) readParcelableField(parcel, header,
                            ResolveAccountRequest.CREATOR);
                    break;
                default:
                    // Skipping moves the position past the unknown field, so the loop keeps
                    // advancing instead of rereading the same header.
                    skipUnknownField(parcel, header);
                    break;
            }
        }
        // This gets the same end offset that bounded the loop and runs once the position has
        // reached it.
        finishRead(parcel, end);
        return new SignInRequest(version, resolveAccountRequest);
    }

    /**
     * Creates a default array
     *
     * @param size of array
     * @return array of {@link SignInRequest}
     */
    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
