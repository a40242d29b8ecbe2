/*
 * Parcelable sign-in request that carries a version number and a ResolveAccountRequest.
 * writeToParcel writes both as id-tagged fields inside one object header, and SignInRequestCreator
 * reads them back by the same ids. The static write helpers only forward to ParcelWriter. The
 * header must be opened before the first field and closed after the last.
 */
package app.auth.api.internal.signin.model;

import app.auth.api.internal.common.service.ResolveAccountRequest;
import app.auth.api.internal.common.service.parcel.BaseParcelable;
import app.auth.api.internal.common.service.parcel.ParcelSpec;
import app.auth.api.internal.common.service.parcel.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

@ParcelSpec.ClassInfo(creator = "SignInRequestCreator")
public final class SignInRequest extends BaseParcelable {
    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances; it reads field
     * ids 1 and 2 as the annotations below declare them.
     */
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    @ParcelSpec.Version(id = 1)
    public final int version;
    @ParcelSpec.Field(getter = "getResolveAccountRequest", id = 2)
    public final ResolveAccountRequest resolveAccountRequest;

    @ParcelSpec.Constructor
    public SignInRequest(@ParcelSpec.Param(id = 1) int version, @ParcelSpec.Param(id = 2) ResolveAccountRequest resolveAccountRequest) {
        this.version = version;
        this.resolveAccountRequest = resolveAccountRequest;
    }

    /**
     * Defaults the version to 1, the value carried in the ParcelSpec version field.
     */
    public SignInRequest(ResolveAccountRequest resolveAccountRequest) {
        this(1, resolveAccountRequest);
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        ParcelWriter.writeParcelable(parcel, id, parcelable, flags, writeNull);
    }

    public static void writeIntField(Parcel parcel, int id, int value) {
        ParcelWriter.writeInt(parcel, id, value);
    }

    public static int beginHeader(Parcel parcel) {
        return ParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishHeader(Parcel parcel, int start) {
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position is kept so finishHeader can close the object; every field write must
        // fall between these two calls.
        int start = beginHeader(out);
        // Ids 1 and 2 must match the ParcelSpec annotations so a reader maps each value back to
        // the right field.
        writeIntField(out, 1, this.version);
        // The caller's flags are passed on, so the nested request is written under the same parcel
        // flags as this object.
        writeParcelableField(out, 2, this.resolveAccountRequest, flags, false);
        // Closing the header with the saved start position finishes the object, so the reading
        // side can stop its field loop at this object's end.
        finishHeader(out, start);
    }
}
