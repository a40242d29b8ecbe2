/*
 * Carries the outcome of an account sign-in step across Binder as a safe parcel: a connection
 * result code and an optional Intent for resolving it. writeToParcel writes the version, code and
 * Intent as fields 1, 2 and 3. AuthAccountResultCreator reads them back by id into the
 * three-argument constructor, so an object read from a parcel keeps its version. getStatus is
 * computed on each call from the current code; for example, code 4 gives canceled and code 0 gives
 * success.
 */
package app.auth.api.internal.signin.model;

import app.auth.api.internal.common.parcel.safe.BaseParcelable;
import app.auth.api.internal.common.parcel.safe.ParcelSpec;
import app.auth.api.internal.common.parcel.safe.ParcelWriter;
import app.auth.api.internal.common.service.StatusResult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Clase utilizada para pasar la información de acreditación y condiciones de autenticación.
 */
@ParcelSpec.ParcelClass(creator = "AuthAccountResultCreator")
public final class AuthAccountResult extends BaseParcelable implements StatusResult, SignInResult {
   /**
    * The creator is a raw Creator, so this assignment is unchecked, but its createFromParcel
    * always builds an AuthAccountResult.
    */
   public static final Parcelable.Creator<AuthAccountResult> CREATOR = new app.auth.api.internal.signin.model.AuthAccountResultCreator();
    @ParcelSpec.VersionField(id = 1)
    public final int version;
    /**
     * Unlike version, this field is mutable, so getStatus and any later writeToParcel see changes
     * made after construction.
     */
    @ParcelSpec.Field(getter = "getConnectionResultCode", id = 2)
    public int connectionResultCode;
    @ParcelSpec.Field(getter = "getRawAuthResolutionIntent", id = 3)
    public Intent rawAuthResolutionIntent;

    public AuthAccountResult() {
        // A zero code with no intent, so getStatus reports success.
        this(0, null);
    }

    @ParcelSpec.Constructor
    public AuthAccountResult(@ParcelSpec.Param(id = 1) int version,
                              @ParcelSpec.Param(id = 2) int connectionResultCode,
                              @ParcelSpec.Param(id = 3) Intent rawAuthResolutionIntent) {
        this.version = version;
        this.connectionResultCode = connectionResultCode;
        this.rawAuthResolutionIntent = rawAuthResolutionIntent;
    }

    public AuthAccountResult(int connectionResultCode, Intent rawAuthResolutionIntent) {
        // Objects built here always carry version 2; only the parcel constructor accepts another
        // value.
        this(2, connectionResultCode, rawAuthResolutionIntent);
    }
    @Override
    public final Status getStatus() {
        // Any nonzero code maps to canceled, not just one particular code.
        return this.connectionResultCode != 0 ? Status.RESULT_CANCELED : Status.RESULT_SUCCESS;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // All fields must be written between this call and finishObjectHeader, using the returned
        // position; field ids match the ParcelSpec ids declared above.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.connectionResultCode);
        // The Intent goes under id 3. The creator reads it with Intent.CREATOR when that id is
        // present and otherwise leaves it null.
        ParcelWriter.writeParcelable(parcel, 3, this.rawAuthResolutionIntent, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
