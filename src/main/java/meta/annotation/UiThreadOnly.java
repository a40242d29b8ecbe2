package meta.annotation;

public @interface UiThreadOnly {}
