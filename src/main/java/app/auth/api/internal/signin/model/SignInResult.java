package app.auth.api.internal.signin.model;

import android.os.Parcelable;

/**
 * The auth account result that the sign-in callbacks carry; it is {@link BooleanTokenBuffer}.
 */
public interface SignInResult extends Parcelable {

    Parcelable.Creator<BooleanTokenBuffer> CREATOR = BooleanTokenBuffer.CREATOR;
}
