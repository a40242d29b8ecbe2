/*
 * Parcelable reply carrying a connection result, an optional account-accessor binder and two
 * flags. The convenience constructors fill in version 1, no binder and false flags. The setters
 * then change fields in place and return this for chaining. writeToParcel writes ids 1 to 5 in one
 * framed block, which ResolveAccountResponseCreator, exposed as CREATOR, reads back through the
 * annotated constructor.
 */
package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.response.safeparcel.AbstractSafeParcelable;
import app.auth.account.api.model.response.safeparcel.ParcelSupport;
import app.auth.account.api.model.response.parcel.SafeParcelWriter;

/**
 * Parcelable response. Field ids 1-5 are the wire contract shared by the annotations, the
 * annotated constructor and writeToParcel, so change all three together.
 */
@ParcelSupport.Class(creator = "ResolveAccountResponseCreator")
public class ResolveAccountResponse
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    @ParcelSupport.VersionField(id = 1)
    public final int version;
    /**
     * Stored as the raw IBinder. getAccountAccessor wraps it into the interface on demand, and
     * setAccountAccessor unwraps an accessor with asBinder.
     */
    @ParcelSupport.Field(id = 2)
    public IBinder accountAccessor;
    /**
     * equals calls equals on this field directly, so comparisons need it to be non-null.
     */
    @ParcelSupport.Field(id = 3, getter = "getConnectionResult")
    public ConnectionResult connectionResult;
    /**
     * Can be changed through its setter after construction, unlike version.
     */
    @ParcelSupport.Field(id = 4, getter = "getSaveDefaultAccount")
    public boolean saveDefaultAccount;
    @ParcelSupport.Field(getter = "isFromCrossClientAuth", id = 5)
    public boolean fromCrossClientAuth;

    /**
     * Response carrying only a status code, passed to ConnectionResult with null as its second
     * argument.
     */
    public ResolveAccountResponse(int statusCode) {
        // Example: status code 7 becomes ConnectionResult(7, null), then version 1 with no binder
        // and both flags false through the ConnectionResult constructor.
        this(new ConnectionResult(statusCode, null));
    }

    @ParcelSupport.Constructor
    public ResolveAccountResponse(@ParcelSupport.Param(id = 1) int version, @ParcelSupport.Param(id = 2) IBinder binder, @ParcelSupport.Param(id = 3) ConnectionResult connectionResult, @ParcelSupport.Param(id = 4) boolean saveDefaultAccount, @ParcelSupport.Param(id = 5) boolean fromCrossClientAuth) {
        this.version = version;
        accountAccessor = binder;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    /**
     * Defaults to version 1, no binder and both flags false.
     */
    public ResolveAccountResponse(ConnectionResult connectionResult) {
        this(1, null, connectionResult, false, false);
    }

    /**
     * Changes this instance in place, as setFromCrossClientAuth and setAccountAccessor also do,
     * even though all three return this in builder style.
     */
    public ResolveAccountResponse setSaveDefaultAccount(boolean saveDefaultAccount) {
        this.saveDefaultAccount = saveDefaultAccount;
        return this;
    }

    public boolean getSaveDefaultAccount() {
        return saveDefaultAccount;
    }

    public boolean isFromCrossClientAuth() {
        return fromCrossClientAuth;
    }

    /**
     * Only the binder is stored, so it is rewrapped on every call.
     */
    public AccountAccessor getAccountAccessor() {
        return AccountAccessor.Stub.asInterface(accountAccessor);
    }

    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    /**
     * Compares only the connection result and the account accessor. Version and both flags are
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The test is instanceof, so a subclass instance with the same result and accessor also
        // compares equal.
        if (obj instanceof ResolveAccountResponse) {
            ResolveAccountResponse other = (ResolveAccountResponse) obj;
            return connectionResult.equals(other.connectionResult) && HashUtil.equal(getAccountAccessor(), other.getAccountAccessor());
        }
        return false;
    }

    /**
     * Null clears the stored binder. Returns this for chaining.
     */
    public ResolveAccountResponse setAccountAccessor(AccountAccessor accessor) {
        if (accessor != null) {
            accountAccessor = accessor.asBinder();
        } else {
            accountAccessor = null;
        }
        return this;
    }

    public ResolveAccountResponse setFromCrossClientAuth(boolean fromCrossClientAuth) {
        this.fromCrossClientAuth = fromCrossClientAuth;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // completeVariableBlock uses the position returned here to fill in the length, so every field write
        // must come between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeStrongBinder(parcel, 2, accountAccessor, false);
        // The flags argument is passed through to the nested parcelable.
        SafeParcelWriter.writeParcelable(parcel, 3, getConnectionResult(), flags, false);
        // Both flags are read through their getters, while version and the binder are read from
        // the fields; here both ways give the same values.
        SafeParcelWriter.writeBoolean(parcel, 4, getSaveDefaultAccount());
        SafeParcelWriter.writeBoolean(parcel, 5, isFromCrossClientAuth());
        SafeParcelWriter.completeVariableBlock(parcel, start);
    }
}
