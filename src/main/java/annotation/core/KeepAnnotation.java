/*
 * A marker annotation with no members; with the default CLASS retention it is not visible by
 * reflection at run time.
 */
package annotation.core;

public @interface KeepAnnotation {}
