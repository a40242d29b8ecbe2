package support.annotation;

public @interface Nullable2 {}
