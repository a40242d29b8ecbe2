/*
 * Parcelable value made of an int version and an optional type string. Two instances are equal
 * when both parts match, the hash uses the version alone, and the text form is version, colon,
 * type. writeToParcel emits fields 1 and 2 in one framed block, and ClientIdentityCreator, exposed
 * as CREATOR, reads that block back into a new instance.
 */
package app.auth.account.api.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.account.api.model.annotation.ShowFirstParty;
import app.auth.account.api.model.response.parcel.BaseParcelable;
import app.auth.account.api.model.response.parcel.ParcelWriter;
import app.auth.account.api.model.response.parcel.SafeParcelable;
import javax.annotation.Nullable;

/**
 * Identification data for the client.
 */
@SafeParcelable.ParcelClass(creator = "ClientIdentityCreator")
@SafeParcelable.Reserved(1000)
@ShowFirstParty
public class ClientIdentity extends BaseParcelable {
    @ShowFirstParty
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();

    /**
     * The defaults 0 and null are also the starting values in ClientIdentityCreator, so a parcel
     * that lacks a field yields these values.
     */
    @SafeParcelable.Field(id = 1, defaultValueUnchecked = "0")
    public final int version;

    @SafeParcelable.Field(id = 2, defaultValueUnchecked = "null")
    @Nullable
    public final String type;

    @SafeParcelable.Constructor
    public ClientIdentity(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) @Nullable String type) {
        this.version = version;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The test is instanceof, not an exact class match, so a subclass instance with the same
        // version and type also counts as equal.
        if (obj == null || !(obj instanceof ClientIdentity)) {
            return false;
        }
        ClientIdentity other = (ClientIdentity) obj;
        return other.version == this.version && HashUtil.equal(other.type, this.type);
    }

    @Override
    public int hashCode() {
        // Only version is hashed, so equal objects, which always share a version, still hash
        // alike.
        return this.version;
    }

    @Override
    public String toString() {
        // A null type prints as "null", so version 3 with no type gives "3:null".
        return this.version + ":" + this.type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Keep this value for finishHeader after the last field; every field is written between
        // the two calls.
        int start = ParcelWriter.beginHeader(parcel);
        // Ids 1 and 2 must match the constructor's Param ids for the creator to rebuild this
        // object.
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeString(parcel, 2, this.type, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
