/*
 * Gives SafeParcel types a shared describeContents, so each subclass only writes its own fields.
 */
package app.auth.account.api.model.response.parcel;

public abstract class AbstractSafeParcel implements SafeParcel {

    @Override
    public final int describeContents() {
        // Returns 0, so no file descriptors are declared. The method is final, so subclasses
        // cannot change this.
        return 0;
    }
}
