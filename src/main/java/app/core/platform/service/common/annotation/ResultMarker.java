/*
 * An element-free annotation type; default retention hides it from runtime reflection.
 */
package app.core.platform.service.common.annotation;

public @interface ResultMarker {}
