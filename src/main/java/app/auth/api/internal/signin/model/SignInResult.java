/*
 * Exposes AuthAccountResult.CREATOR under this interface, so unparceling through it builds
 * AuthAccountResult objects.
 */
package app.auth.api.internal.signin.model;

import android.os.Parcelable;

/**
 * The auth account result that the sign-in callbacks carry; it is {@link AuthAccountResult}.
 */
public interface SignInResult extends Parcelable {

    Parcelable.Creator<AuthAccountResult> CREATOR = AuthAccountResult.CREATOR;
}
