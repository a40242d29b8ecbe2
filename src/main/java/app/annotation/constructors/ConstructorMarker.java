/*
 * Marker annotation with no elements; default retention keeps it out of runtime reflection.
 */
package app.annotation.constructors;

public @interface ConstructorMarker {}
