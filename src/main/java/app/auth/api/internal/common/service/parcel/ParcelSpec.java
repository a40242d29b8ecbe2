package app.auth.api.internal.common.service.parcel;

public @interface ParcelSpec {
    @interface Class {
        String creator();
    }

    @interface ClassInfo {
        String creator();
    }

    @interface Constructor {}

    @interface Field {
        String getter() default "";
        int id();
    }

    @interface Param {
        int id();
    }

    @interface Version {
        int id();
    }

    @interface VersionField {
        int id();
    }
}
