package extras.annotation;

public @interface NonNull {}
