/*
 * Marker annotation with no elements, kept only in class files by default retention.
 */
package app.annotation;

public @interface KeepAnnotation {}
