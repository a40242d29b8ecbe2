package androidx.annotation;

/** Stand-in for the annotation of the same name that the library ships; a marker only. */
public @interface UiThread {}
