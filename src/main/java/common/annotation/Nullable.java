package common.annotation;

public @interface Nullable {}
