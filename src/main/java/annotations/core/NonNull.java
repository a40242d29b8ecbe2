package annotations.core;

public @interface NonNull {}
