/*
 * Declares a member-less marker annotation with default CLASS retention, so reflection at runtime
 * cannot see it.
 */
package support.annotation;

public @interface CallbackMethod {}
