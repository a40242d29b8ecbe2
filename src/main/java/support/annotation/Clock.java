/*
 * Declares an empty marker annotation; it carries no values and no retention or target settings.
 */
package support.annotation;

public @interface Clock {}
