package com.google.auto.value;

/** Stand-in for the annotation of the same name that the library ships; a marker only. */
public @interface AutoValue {
    /**
     * Neither annotation here sets a target, so either can be put on any element, unlike the
     * library's, which allow types only.
     */
    @interface Builder {}
}
