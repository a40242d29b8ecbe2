/*
 * Declares a member-less marker annotation with default retention and no target restriction.
 */
package support.annotation;

public @interface KeepAnnotation {}
