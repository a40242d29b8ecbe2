/*
 * An element-free annotation type; default retention hides it from runtime reflection.
 */
package app.api.internal.common.service.marker;

public @interface ResultMarker {}
