package app.auth.account.api.model.response.safeparcel;

public @interface ParcelSupport {
    @interface Class {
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
