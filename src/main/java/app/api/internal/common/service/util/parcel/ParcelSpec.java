package app.api.internal.common.service.util.parcel;

public @interface ParcelSpec {
    @interface Constructor {}

    @interface Field {
        int id();
        String getter() default "";
        String defaultValue() default "";
    }

    @interface Param {
        int id();
    }

    @interface Type {
        String creator();
    }
}
