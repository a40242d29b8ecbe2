package app.auth.api.internal.common.parcel.safe;

public @interface ParcelSpec {
    @interface Constructor {}

    @interface Field {
        String getter() default "";
        int id();
    }

    @interface Param {
        int id();
    }

    @interface ParcelClass {
        String creator();
    }

    @interface VersionField {
        int id();
    }
}
