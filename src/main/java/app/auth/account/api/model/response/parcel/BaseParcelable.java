package app.auth.account.api.model.response.parcel;

import android.os.Parcelable;

/**
 * Base of the safe-parcelables. Like {@link AbstractDataBuffer}, but without the annotation
 * types of {@link EntityBase}, whose nested ContainerSource would hide the subclass of that name.
 */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
