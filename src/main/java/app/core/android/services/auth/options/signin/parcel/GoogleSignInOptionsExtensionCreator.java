/*
 * Parcelable.Creator that hands reading to a new ParceledBundleCreator and casts its result. If
 * another type comes back, the cast throws ClassCastException. newArray allocates a null-filled
 * array of the requested size, and a negative size throws NegativeArraySizeException.
 */
package app.core.android.services.auth.options.signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.common.lib.data.common.common.core.ParceledBundleCreator;

/**
 * Creator of {@link SignInOptionsExtensionParcel}: reads it with {@link ParceledBundleCreator}.
 */
public final class GoogleSignInOptionsExtensionCreator implements Parcelable.Creator<SignInOptionsExtensionParcel> {

    @Override
    public SignInOptionsExtensionParcel createFromParcel(Parcel parcel) {
        return (SignInOptionsExtensionParcel) new ParceledBundleCreator().createFromParcel(parcel);
    }

    @Override
    public SignInOptionsExtensionParcel[] newArray(int size) {
        return new SignInOptionsExtensionParcel[size];
    }
}
