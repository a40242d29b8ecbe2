/*
 * Holds the version number of an account-resolve request and moves it through a parcel.
 * writeToParcel writes the version as field 1 inside an object header, and CREATOR reads it back
 * through ValidateAccountRequestCreator.readVersion into the one-argument constructor. Version is
 * the only state, so a round trip keeps exactly that int.
 */
package app.auth.api.internal.common.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.response.ValidateAccountRequestCreator;
import app.auth.api.internal.common.service.parcel.BaseParcelable;
import app.auth.api.internal.common.service.parcel.ParcelWriter;

/**
 * The request to resolve an account that a sign-in request carries. Only its version is known
 * to this project.
 */
public final class ResolveAccountRequest extends BaseParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new Parcelable.Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel parcel) {
            return new ResolveAccountRequest(ValidateAccountRequestCreator.readVersion(parcel));
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };

    public final int version;

    public ResolveAccountRequest(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start is the position that finishObjectHeader is given to close the object. Every field
        // write must come between the two calls, as in AuthAccountResult.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
