package support.auth;

public @interface Nullable2 {}
