/*
 * Gathers the annotation types that mark a parcelable's fields, version field, constructor,
 * creator, reserved ids and indicator. None declares a retention, so Java's default class
 * retention applies, and they cannot be seen through reflection at run time.
 */
package app.auth.account.api.model.response.parcel;

import android.os.Parcelable;

/**
 * Parcelable type that also holds the annotation definitions used to describe its fields.
 */
public interface SafeParcel extends Parcelable {

    /**
     * Marker for "no value given". The annotation defaults below repeat this literal, so all of
     * them must change together.
     */
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";

    public @interface Param {
        int id();
    }

    public @interface Field {
        int id();

        /**
         * Each string attribute defaults to the NULL marker, so an attribute left unset can be
         * told apart from any value actually given.
         */
        String defaultValue() default "SAFE_PARCELABLE_NULL_STRING";

        String defaultValueUnchecked() default "SAFE_PARCELABLE_NULL_STRING";

        String getter() default "SAFE_PARCELABLE_NULL_STRING";

        String type() default "SAFE_PARCELABLE_NULL_STRING";
    }

    public @interface VersionField {
        int id();

        String getter() default "SAFE_PARCELABLE_NULL_STRING";

        String type() default "SAFE_PARCELABLE_NULL_STRING";
    }

    /**
     * The validate flag is off unless set.
     */
    public @interface CreatorClass {
        String creator();

        boolean validate() default false;
    }

    public @interface Constructor {
    }

    public @interface Reserved {
        int[] value();
    }

    public @interface Indicator {
        String getter() default "SAFE_PARCELABLE_NULL_STRING";
    }
}
