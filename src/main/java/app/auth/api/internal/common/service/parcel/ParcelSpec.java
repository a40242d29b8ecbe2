/*
 * Groups the nested annotations that mark safe-parcel classes, constructors, parameters and fields
 * with a creator name or a field id. AuthAccountResult uses them for its ids 1 to 3.
 */
package app.auth.api.internal.common.service.parcel;

/**
 * The safe-parcel annotation types. ParcelSupport, SafeParcelSpec, SafeParcelable and the other
 * ParcelSpec holders extend this one, so their callers reach these types under their own names.
 */
public @interface ParcelSpec {
    @interface Class {
        String creator();
    }

    @interface ClassInfo {
        String creator();
    }

    @interface Constructor {}

    @interface Entity {
        String creator();
    }

    /**
     * id must equal the field id that writeToParcel writes and that the creator dispatches on, as
     * AuthAccountResult's fields 1 to 3 do.
     */
    @interface Field {
        String getter() default "";
        int id();
        String defaultValue() default "";
    }

    @interface Param {
        int id();
    }

    @interface ParcelClass {
        String creator();
    }

    @interface Type {
        String creator();
    }

    @interface Version {
        int id();
    }

    @interface VersionField {
        int id();
    }
}
