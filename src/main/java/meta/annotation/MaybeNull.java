package meta.annotation;

public @interface MaybeNull {}
