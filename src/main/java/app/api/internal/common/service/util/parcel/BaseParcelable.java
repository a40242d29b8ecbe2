/*
 * Sets describeContents to 0 for every subclass, declaring no file descriptors among its contents.
 */
package app.api.internal.common.service.util.parcel;

import android.os.Parcelable;

/** Base of the records written in the field-tagged parcel layout. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
