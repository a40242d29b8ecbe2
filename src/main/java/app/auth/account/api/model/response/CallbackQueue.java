package app.auth.account.api.model.response;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.api.internal.common.service.manager.ConnectionResult;
import app.auth.account.api.model.response.safeparcel.AbstractSafeParcelable;
import app.auth.account.api.model.response.safeparcel.ParcelSupport;
import app.auth.account.api.model.response.safeparcel.SafeParcelWriter;

/**
 * Parcelable response. Field ids 1-5 are the wire contract shared by the annotations, the
 * annotated constructor and writeToParcel, so change all three together.
 */
@ParcelSupport.Class(creator = "ResolveAccountResponseCreator")
public class CallbackQueue
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CallbackQueue> CREATOR = new HitParams();
    @ParcelSupport.VersionField(id = 1)
    public final int version;
    @ParcelSupport.Field(id = 2)
    public IBinder type;
    @ParcelSupport.Field(id = 3, getter = "getConnectionResult")
    public ConnectionResult bundle;
    @ParcelSupport.Field(id = 4, getter = "getSaveDefaultAccount")
    public boolean saveDefaultAccount;
    @ParcelSupport.Field(getter = "isFromCrossClientAuth", id = 5)
    public boolean fromCrossClientAuth;

    /**
     * Response carrying only a status code, passed to ConnectionResult with null as its second
     * argument.
     */
    public CallbackQueue(int resourceId) {
        this(new ConnectionResult(resourceId, null));
    }

    @ParcelSupport.Constructor
    public CallbackQueue(@ParcelSupport.Param(id = 1) int version, @ParcelSupport.Param(id = 2) IBinder binder, @ParcelSupport.Param(id = 3) ConnectionResult bundle, @ParcelSupport.Param(id = 4) boolean saveDefaultAccount, @ParcelSupport.Param(id = 5) boolean fromCrossClientAuth) {
        this.version = version;
        type = binder;
        this.bundle = bundle;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    /**
     * Defaults to version 1, no binder and both flags false.
     */
    public CallbackQueue(ConnectionResult bundle) {
        this(1, null, bundle, false, false);
    }

    public CallbackQueue setSaveDefaultAccount(boolean saveDefaultAccount) {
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
    public ContainerConfig getContainerConfig() {
        return ContainerConfig.Stub.asInterface(type);
    }

    public ConnectionResult getConnectionResult() {
        return bundle;
    }

    /**
     * Compares only the connection result and the container config. Version and both flags are
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CallbackQueue) {
            CallbackQueue other = (CallbackQueue) obj;
            return bundle.equals(other.bundle) && HashUtil.executor(getContainerConfig(), other.getContainerConfig());
        }
        return false;
    }

    /**
     * Null clears the stored binder. Returns this for chaining.
     */
    public CallbackQueue setContainerConfig(ContainerConfig AccountAccessor) {
        if (AccountAccessor != null) {
            type = AccountAccessor.asBinder();
        } else {
            type = null;
        }
        return this;
    }

    public CallbackQueue setFromCrossClientAuth(boolean fromCrossClientAuth) {
        this.fromCrossClientAuth = fromCrossClientAuth;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int resourceId) {
        // finishHeader uses the position returned here to fill in the length, so every field write
        // must come between the two calls.
        int safeParcelWriter = SafeParcelWriter.beginHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeBinder(parcel, 2, type, false);
        // The flags argument is passed through to the nested parcelable.
        SafeParcelWriter.writeParcelable(parcel, 3, getConnectionResult(), resourceId, false);
        SafeParcelWriter.writeBoolean(parcel, 4, getSaveDefaultAccount());
        SafeParcelWriter.writeBoolean(parcel, 5, isFromCrossClientAuth());
        SafeParcelWriter.finishHeader(parcel, safeParcelWriter);
    }
}
