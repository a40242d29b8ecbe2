/*
 * Marker annotation with no elements, retained only in class files by default.
 */
package app.annotation.types;

public @interface ClassMarker {}
