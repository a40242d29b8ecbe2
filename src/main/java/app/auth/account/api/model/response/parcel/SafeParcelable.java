/*
 * Declares annotations that carry numeric ids, reserved id lists and a creator name, nested under
 * one outer marker annotation.
 */
package app.auth.account.api.model.response.parcel;

public @interface SafeParcelable {
    @interface Constructor {}

    @interface Field {
        int id();
        String defaultValueUnchecked() default "";
    }

    @interface Param {
        int id();
    }

    @interface ParcelClass {
        String creator();
    }

    @interface Reserved {
        int[] value();
    }

    @interface VersionField {
        int id();
    }
}
