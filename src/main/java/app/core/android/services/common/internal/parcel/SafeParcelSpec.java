package app.core.android.services.common.internal.parcel;

public @interface SafeParcelSpec {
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

    @interface VersionField {
        int id();
    }
}
