package app.api.internal.common.service.core.parcel;

import android.os.Parcelable;

/** A response that can be written to a parcel. */
public interface JsonResponse extends Parcelable {
}
