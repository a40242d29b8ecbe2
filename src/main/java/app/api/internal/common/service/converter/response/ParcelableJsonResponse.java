/*
 * Provides an abstract response base whose equality and hash code depend only on the fields
 * reported as set through getFieldMappings, and which turns itself into bytes by writing into a
 * pooled Parcel. Subclasses supply writeToParcel and the field mappings, while the string lookups
 * here always return null or false.
 */
package app.api.internal.common.service.converter.response;

import app.api.internal.common.service.annotation.Keep;
import app.api.internal.common.service.core.TaskCompletionSource;
import app.api.internal.common.service.core.parcel.JsonResponse;
import app.api.internal.common.service.marker.ResultMarker;

import android.os.Parcel;

/**
 * Response base that serializes itself through a {@link Parcel}.
 */
@TaskCompletionSource
@Keep
public abstract class ParcelableJsonResponse extends JsonResponseBase implements JsonResponse {

    @Keep
    public ParcelableJsonResponse() {}

    /**
     * {@inheritDoc}
     */
    @Override
    @ResultMarker
    public Object getValueObject(String str) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @ResultMarker
    public boolean isFieldSupported(String str) {
        return false;
    }

    @Keep
    public byte[] toByteArray() {
        // The byte array is taken before recycle returns the Parcel to the pool, and writeToParcel
        // gets flags 0.
        Parcel obtain = Parcel.obtain();
        writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        return marshall;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // A null argument fails this check, so equals(null) returns false.
            if (!getClass().isInstance(obj)) {
                return false;
            }
            JsonResponseBase obj2 = (JsonResponseBase) obj;
            for (Field field : getFieldMappings().values()) {
                if (isFieldSet(field)) {
                    // A field matches only when it is set on both sides with equal values, and a
                    // field unset on both sides is skipped.
                    if (!obj2.isFieldSet(field) || !getFieldValue(field).equals(
                            obj2.getFieldValue(field))) {
                        return false;
                    }
                } else if (!obj2.isFieldSet(field)) {
                    continue;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int i = 0;
        for (Field field : getFieldMappings().values()) {
            if (isFieldSet(field)) {
                // Unset fields add nothing, and the result depends on iteration order: set values
                // hashing 2 then 5 give 0*31+2=2, then 2*31+5=67.
                i = (i * 31) + getFieldValue(field).hashCode();
            }
        }
        return i;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int describeContents() {
        return 0;
    }


}
