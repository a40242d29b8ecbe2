package androidx.annotation;

/** Stand-in for the annotation of the same name that the library ships; a marker with its otherwise level. */
public @interface VisibleForTesting {
    /**
     * Defaults to 0 with no named constants here; androidx defaults to PRIVATE, which is 2.
     */
    int otherwise() default 0;
}
