/*
 * Declares an empty marker annotation type with no elements.
 */
package support.annotations;

public @interface KeepAnnotation {}
