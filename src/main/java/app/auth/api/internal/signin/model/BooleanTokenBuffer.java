package app.auth.api.internal.signin.model;

import app.auth.api.internal.common.parcel.safe.BaseParcelable;
import app.auth.api.internal.common.parcel.safe.ParcelSpec;
import app.auth.api.internal.common.parcel.safe.ParcelWriter;
import app.auth.api.internal.common.service.ContinuationTask;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Clase utilizada para pasar la información de acreditación y condiciones de autenticación.
 */
@ParcelSpec.ParcelClass(creator = "AuthAccountResultCreator")
public final class BooleanTokenBuffer extends BaseParcelable implements ContinuationTask, SignInResult {
   public static final Parcelable.Creator<BooleanTokenBuffer> CREATOR = new app.auth.api.internal.signin.model.CallableContinuation();
    @ParcelSpec.VersionField(id = 1)
    public final int version;
    @ParcelSpec.Field(getter = "getConnectionResultCode", id = 2)
    public int type;
    @ParcelSpec.Field(getter = "getRawAuthResolutionIntent", id = 3)
    public Intent bundle;

    public BooleanTokenBuffer() {
        // A zero type with no intent, so getStatus reports success.
        this(0, null);
    }

    @ParcelSpec.Constructor
    public BooleanTokenBuffer(@ParcelSpec.Param(id = 1) int version,
                              @ParcelSpec.Param(id = 2) int type,
                              @ParcelSpec.Param(id = 3) Intent bundle) {
        this.version = version;
        this.type = type;
        this.bundle = bundle;
    }

    public BooleanTokenBuffer(int type, Intent bundle) {
        // Objects built here always carry version 2; only the parcel constructor accepts another
        // value.
        this(2, type, bundle);
    }
    @Override
    public final Status getStatus() {
        // Any nonzero type maps to canceled, not just one particular code.
        return this.type != 0 ? Status.RESULT_CANCELED : Status.RESULT_SUCCESS;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // All fields must be written between this call and finishObjectHeader, using the returned
        // position; field ids match the ParcelSpec ids declared above.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.type);
        ParcelWriter.writeParcelable(parcel, 3, this.bundle, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
