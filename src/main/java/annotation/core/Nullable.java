package annotation.core;

public @interface Nullable {}
