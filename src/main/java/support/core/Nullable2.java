package support.core;

public @interface Nullable2 {}
