/*
 * Declares a member-less marker annotation type with default CLASS retention.
 */
package support.core;

public @interface KeepAnnotation {}
