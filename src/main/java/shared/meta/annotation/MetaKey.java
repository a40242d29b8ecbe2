/*
 * Declares an empty annotation type with no elements, usable only as a marker.
 */
package shared.meta.annotation;

public @interface MetaKey {}
