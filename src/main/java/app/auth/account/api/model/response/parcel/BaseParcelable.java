/*
 * Pins describeContents to 0 for every subclass. Each subclass still supplies writeToParcel
 * itself.
 */
package app.auth.account.api.model.response.parcel;

import android.os.Parcelable;

/**
 * Base of the safe-parcelables. Like {@link AbstractSafeParcel}, but without the annotation
 * types of {@link SafeParcel}.
 */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
