/*
 * Declares a member-less marker annotation with default CLASS retention.
 */
package support.cache;

public @interface KeepAnnotation {}
