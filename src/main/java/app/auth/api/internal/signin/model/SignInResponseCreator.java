/*
 * Reads a SignInResponse back out of a parcel. createFromParcel takes the object's end offset from
 * its header. It then repeatedly reads a field header, sends ids 1 to 3 to the int reader or the
 * nested-parcelable reader, and skips any other id. An end check follows before the three-argument
 * constructor is called. Each static method wraps one ParcelReader or Parcel call; readParcelable
 * and readNestedParcelable make the same call.
 */
package app.auth.api.internal.signin.model;

import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.response.ResolveAccountResponse;
import app.auth.api.internal.common.service.parcel.ParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponseCreator implements Parcelable.Creator {
    /**
     * Returns the same offset that the read loop compares against end.
     */
    public static int currentPosition(Parcel parcel) {
        return parcel.dataPosition();
    }

    public static int nextHeader(Parcel parcel) {
        return ParcelReader.readHeader(parcel);
    }

    public static void skip(Parcel parcel, int header) {
        ParcelReader.skipUnknownField(parcel, header);
    }

    public static int fieldId(int header) {
        return ParcelReader.getFieldId(header);
    }

    public static void checkEnd(Parcel parcel, int end) {
        ParcelReader.ensureAtEnd(parcel, end);
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.createParcelable(parcel, header, creator);
    }

    public static int objectEnd(Parcel parcel) {
        return ParcelReader.readObjectHeader(parcel);
    }

    public static Parcelable readNestedParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.createParcelable(parcel, header, creator);
    }

    public static int readIntField(Parcel parcel, int header) {
        return ParcelReader.readInt(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end offset taken here limits the loop to this object's fields.
        int end = objectEnd(parcel);
        // Fields missing from the parcel keep these defaults: version 0, connection result and response null.
        int version = 0;
        ResolveAccountResponse response = null;
        ConnectionResult connectionResult = null;
        // read each field by its id until the end of the object
        while (parcel.dataPosition() < end) {
            int header = nextHeader(parcel);
            // Fields may arrive in any order; if an id repeats, the last value read wins.
            switch (fieldId(header)) {
                case 1:
                    version = readIntField(parcel, header);
                    break;
                case 2:
                    // Each nested field is built by the CREATOR of its own class, which is passed
                    // in alongside the header.
                    connectionResult = (ConnectionResult) readParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    response = (ResolveAccountResponse) readNestedParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    break;
                // Unknown ids are skipped, so a parcel that carries extra fields still reads.
                default:
                    skip(parcel, header);
                    break;
            }
        }
        // Confirms reading stopped exactly at the object's end.
        checkEnd(parcel, end);
        // Missing fields reach the constructor as their defaults, so a parcel holding only id 1
        // gives a response with a null connectionResult and a null resolveAccountResponse.
        return new SignInResponse(version, connectionResult, response);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a SignInResponse array of the requested length with every slot null, as the
        // Creator contract expects.
        return new SignInResponse[i];
    }
}
