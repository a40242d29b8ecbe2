package support.internal;

public @interface BindingQualifier {}
