/*
 * Rebuilds a GoogleSignInAccount from a Parcel that holds a series of fields, each with its own
 * header. createFromParcel first reads the object's end position. It then loops, reading one
 * header per field and switching on its field id to choose a static reader, and each reader
 * forwards to ParcelReader. After the loop, the end position goes to finishObject, and the
 * collected values are passed to the GoogleSignInAccount constructor. Fields missing from the
 * parcel keep their starting values: null, 0 or 0L.
 */
package app.sdk.core.services.auth.core.core;

import app.sdk.core.services.common.internal.parcel.ParcelReader;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Each static helper forwards to a single ParcelReader call. The named string readers differ only
 * in name, since all of them call readString.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    public static int readHeader(Parcel parcel) {
        return ParcelReader.readHeader(parcel);
    }

    public static int readInt(Parcel parcel, int header) {
        return ParcelReader.readInt(parcel, header);
    }

    public static String readGivenName(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    public static String readIdToken(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.createParcelable(parcel, header, creator);
    }

    public static String readServerAuthCode(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    public static String readFamilyName(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    /**
     * Pulls the field id out of a header; the switch in createFromParcel dispatches on it.
     */
    public static int getFieldId(int header) {
        return ParcelReader.getFieldId(header);
    }

    public static long readLong(Parcel parcel, int header) {
        return ParcelReader.readLong(parcel, header);
    }

    /**
     * Called for any field id outside 1 to 12, so that unrecognised fields are passed over rather
     * than read into a value.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        ParcelReader.skipUnknownField(parcel, header);
    }

    public static String readObfuscatedId(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    /**
     * Its result is used by createFromParcel as the data position where this object ends.
     */
    public static int readObjectEnd(Parcel parcel) {
        return ParcelReader.readObjectHeader(parcel);
    }

    public static String readEmail(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int header, Parcelable.Creator creator) {
        return ParcelReader.createTypedList(parcel, header, creator);
    }

    public static int dataPosition(Parcel parcel) {
        return parcel.dataPosition();
    }

    public static String readId(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    public static String readDisplayName(Parcel parcel, int header) {
        return ParcelReader.readString(parcel, header);
    }

    public static void finishObject(Parcel parcel, int end) {
        ParcelReader.ensureAtEnd(parcel, end);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every slot starts null, as in any new Java object array; the length is size.
        return new GoogleSignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Must come before any field read, because it sets the loop's stopping point.
        int end = readObjectEnd(parcel);
        // These locals keep their starting values for any field that never appears, so the
        // constructor may get nulls or zeros.
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String familyName = null;
        String givenName = null;
        ArrayList scopes = null;
        String serverAuthCode = null;
        String obfuscatedId = null;
        int versionCode = 0;
        long expirationTime = 0L;
        // If end is 200 and the last field leaves dataPosition at 200, the loop stops and no
        // header is read past the object.
        while (dataPosition(parcel) < end) {
            // Each pass reads exactly one header and then exactly one field value or skip.
            int header = readHeader(parcel);
            switch (getFieldId(header)) {
                case 1:
                    versionCode = readInt(parcel, header);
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
                    // Uri.CREATOR builds the photo Uri, and the cast narrows the Parcelable that
                    // comes back.
                    photoUrl = (Uri) readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    familyName = readFamilyName(parcel, header);
                    break;
                case 8:
                    expirationTime = readLong(parcel, header);
                    break;
                case 9:
                    givenName = readGivenName(parcel, header);
                    break;
                case 10:
                    // Scope.CREATOR builds each element of the scopes list.
                    scopes = readTypedArrayList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    serverAuthCode = readServerAuthCode(parcel, header);
                    break;
                case 12:
                    obfuscatedId = readObfuscatedId(parcel, header);
                    break;
                default:
                    skipUnknownField(parcel, header);
                    break;
            }
        }
        // Receives the same end value read at the start, once all fields have been consumed.
        finishObject(parcel, end);
        // Arguments follow field-id order 1 to 12. For example, expirationTime (field 8) sits between
        // familyName (7) and givenName (9).
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, familyName, expirationTime, givenName, scopes, serverAuthCode, obfuscatedId);
    }
}
