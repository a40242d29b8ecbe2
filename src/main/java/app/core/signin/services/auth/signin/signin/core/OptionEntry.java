/*
 * Parcelable subclass of SignInOptionsExtensionParcel whose creator reads through the parent's
 * creator and copies version, type and bundle into a new OptionEntry.
 */
package app.core.signin.services.auth.signin.signin.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.android.services.auth.options.signin.parcel.SignInOptionsExtensionParcel;

/**
 * An extension of the sign-in options as the options carry it (their field 9): the extension
 * parcel, read through that parcel's own creator.
 */
public class OptionEntry extends SignInOptionsExtensionParcel {
    public static final Parcelable.Creator<OptionEntry> CREATOR = new Parcelable.Creator<OptionEntry>() {
        @Override
        public OptionEntry createFromParcel(Parcel parcel) {
            // Reading through the parent creator consumes the same parcel data the parent type
            // would.
            SignInOptionsExtensionParcel read = SignInOptionsExtensionParcel.CREATOR.createFromParcel(parcel);
            // Copying into the subclass lets typed lists of OptionEntry hold the right element
            // type.
            return new OptionEntry(read.version, read.type, read.bundle);
        }

        @Override
        public OptionEntry[] newArray(int size) {
            return new OptionEntry[size];
        }
    };

    public OptionEntry(int version, int type, Bundle bundle) {
        super(version, type, bundle);
    }
}
