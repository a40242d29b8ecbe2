/*
 * Holds a version, a type and a Bundle, and passes all three unchanged to the sign-in options
 * extension parcel superclass.
 */
package app.core.common.lib.data.common.common.core;

import android.os.Bundle;

import app.core.android.services.auth.options.signin.parcel.SignInOptionsExtensionParcel;

/**
 * A version, a type and a Bundle, as {@link ParceledBundleCreator} reads them.
 */
public class ParceledBundle extends SignInOptionsExtensionParcel {

    public ParceledBundle(int version, int type, Bundle bundle) {
        super(version, type, bundle);
    }
}
