package common.annotations;

public @interface NullableResult {}
