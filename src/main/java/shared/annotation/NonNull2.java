package shared.annotation;

public @interface NonNull2 {}
