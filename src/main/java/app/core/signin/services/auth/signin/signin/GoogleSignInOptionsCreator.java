/*
 * Parcelable creator that reads a GoogleSignInOptions from a safe parcel. It reads the object end,
 * then loops over field headers and dispatches on ids 1 to 9. It then verifies the end position
 * and calls the constructor. newArray supplies typed arrays for Parcel's array reads.
 */
package app.core.signin.services.auth.signin.signin;

import app.core.signin.services.auth.signin.signin.core.OptionEntry;
import app.core.signin.services.common.internal.parcel.ParcelReader;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Rebuilds a GoogleSignInOptions from id-tagged fields, which may come in any order, and any of
 * which may be missing.
 */
public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is an absolute parcel position; the loop reads headers until dataPosition reaches
        // it.
        int end = ParcelReader.readObjectEnd(parcel);
        // Fields missing from the parcel keep these defaults of 0, false or null.
        int version = 0;
        boolean flag4 = false;
        boolean flag5 = false;
        boolean flag6 = false;
        ArrayList<Scope> scopes = null;
        Account account = null;
        String string7 = null;
        String string8 = null;
        ArrayList<OptionEntry> entries = null;
        while (parcel.dataPosition() < end) {
            // Each header carries the field id and its size, which the typed readers below use to
            // read exactly that field.
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    // A repeated id overwrites the earlier value, so the last occurrence wins.
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Scopes come as a typed list built with Scope.CREATOR; when the field is
                    // absent, null is passed on, not an empty list.
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    // The account is read as a nested parcelable through Account.CREATOR.
                    account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    flag4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    flag5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    flag6 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    string7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    string8 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    // Extensions are read with OptionEntry.CREATOR, so each element is an
                    // OptionEntry.
                    entries = ParcelReader.createTypedList(parcel, header, OptionEntry.CREATOR);
                    break;
                // Unknown field ids are skipped using the length in their header, so parcels with
                // extra fields still read.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end before building.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, not the field ids. The three flags and two
        // strings are matched by position only.
        return new GoogleSignInOptions(version, scopes, account, flag4, flag5, flag6, string7, string8, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size.
        return new GoogleSignInOptions[size];
    }
}
