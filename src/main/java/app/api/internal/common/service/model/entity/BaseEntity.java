/*
 * Fixes describeContents at 0, so no subclass reports special contents such as file descriptors.
 */
package app.api.internal.common.service.model.entity;

import android.os.Parcelable;

/** Base of the entities written in the field-tagged parcel layout. */
public abstract class BaseEntity implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
