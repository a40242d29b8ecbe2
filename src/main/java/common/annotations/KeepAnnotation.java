/*
 * Marker annotation without members; default retention keeps it out of runtime reflection.
 */
package common.annotations;

public @interface KeepAnnotation {}
