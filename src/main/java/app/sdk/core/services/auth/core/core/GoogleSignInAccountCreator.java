package app.sdk.core.services.auth.core.core;

import app.sdk.core.services.common.internal.parcel.ParcelReader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Rebuilds a GoogleSignInAccount from a field-tagged parcel object in which field ids 1 to 12 map
 * to constructor arguments.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    public static int readHeader(Parcel parcel) {
        return ParcelReader.readHeader(parcel);
    }

    public static int readInt(Parcel parcel, int i) {
        return ParcelReader.readInt(parcel, i);
    }

    public static String readGivenName(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static String readIdToken(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        return ParcelReader.createParcelable(parcel, i, creator);
    }

    public static String readServerAuthCode(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static String readFamilyName(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static int getFieldId(int i) {
        return ParcelReader.getFieldId(i);
    }

    public static long readLong(Parcel parcel, int i) {
        return ParcelReader.readLong(parcel, i);
    }

    public static void skipUnknownField(Parcel parcel, int i) {
        ParcelReader.skipUnknownField(parcel, i);
    }

    public static String readObfuscatedId(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static int readObjectSize(Parcel parcel) {
        return ParcelReader.readObjectHeader(parcel);
    }

    public static String readEmail(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int i, Parcelable.Creator creator) {
        return ParcelReader.createTypedList(parcel, i, creator);
    }

    public static int dataPosition(Parcel parcel) {
        return parcel.dataPosition();
    }

    public static String readId(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static String readDisplayName(Parcel parcel, int i) {
        return ParcelReader.readString(parcel, i);
    }

    public static void finishObject(Parcel parcel, int i) {
        ParcelReader.ensureAtEnd(parcel, i);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every element null.
        return new GoogleSignInAccount[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below uses this value as the absolute parcel position where the object ends.
        int iReadObjectSize = readObjectSize(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri uri = null;
        String familyName = null;
        String givenName = null;
        ArrayList arrayList = null;
        String serverAuthCode = null;
        String obfuscatedId = null;
        // Any field absent from the parcel keeps these defaults: null, 0 and 0L.
        int intValue = 0;
        long longValue = 0L;
        // Fields may arrive in any order. If an id repeats, the later value overwrites the earlier
        // one.
        while (dataPosition(parcel) < iReadObjectSize) {
            int header = readHeader(parcel);
            // Only the id part of the header selects the case, but each reader receives the whole
            // header.
            switch (getFieldId(header)) {
                case 1:
                    intValue = readInt(parcel, header);
                    break;
                case 2:
                    id = readId(parcel, header);
                    break;
                case 3:
                    idToken = readIdToken(parcel, header);
                    break;
                case 4:
                    email = readEmail(parcel, header);
                    break;
                case 5:
                    displayName = readDisplayName(parcel, header);
                    break;
                case 6:
                    // The Uri is built through the platform's own Uri.CREATOR.
                    uri = (Uri) readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    familyName = readFamilyName(parcel, header);
                    break;
                case 8:
                    longValue = readLong(parcel, header);
                    break;
                case 9:
                    givenName = readGivenName(parcel, header);
                    break;
                case 10:
                    // Each list element is created with Scope.CREATOR.
                    arrayList = readTypedArrayList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    serverAuthCode = readServerAuthCode(parcel, header);
                    break;
                case 12:
                    obfuscatedId = readObfuscatedId(parcel, header);
                    break;
                // Unrecognised ids are skipped, so a parcel with extra fields still parses.
                default:
                    skipUnknownField(parcel, header);
                    break;
            }
        }
        // This gets the same end position as the loop and must stay after all field reads.
        finishObject(parcel, iReadObjectSize);
        // Arguments follow field-id order 1 to 12. For example, longValue (field 8) sits between
        // familyName (7) and givenName (9).
        return new GoogleSignInAccount(intValue, id, idToken, email, displayName, uri, familyName, longValue, givenName, arrayList, serverAuthCode, obfuscatedId);
    }
}
