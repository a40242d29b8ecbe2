/*
 * Declares an empty marker annotation with no members and no retention or target settings.
 */
package lib.core;

public @interface KeepAnnotation {}
