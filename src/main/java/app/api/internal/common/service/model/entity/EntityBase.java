package app.api.internal.common.service.model.entity;

public @interface EntityBase {
    @interface Constructor {}

    @interface Entity {
        String creator();
    }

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
}
