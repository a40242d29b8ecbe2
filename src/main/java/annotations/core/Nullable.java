package annotations.core;

public @interface Nullable {}
