/*
 * Sign-in options extension, described by an int type and a Bundle of values.
 */
package app.core.android.services.auth.options.signin;

import android.os.Bundle;

/**
 * An extension of the sign-in options: its type and its values.
 */
public interface SignInOptionsExtension {

    int getExtensionType();

    Bundle toBundle();
}
