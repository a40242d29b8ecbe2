/*
 * Marker annotation without members; default retention keeps it out of runtime reflection.
 */
package lib.annotation;

public @interface KeepAnnotation {}
