package extras.annotation;

public @interface Nullable {}
