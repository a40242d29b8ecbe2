/*
 * An element-free annotation type; default retention hides it from runtime reflection.
 */
package app.commands.core.common.annotations.markers;

public @interface ResultMarker {}
