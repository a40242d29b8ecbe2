package shared.annotation;

public @interface Nullable2 {}
