package base.auth;

public @interface Nullable2 {}
