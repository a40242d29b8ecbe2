/*
 * An element-free annotation type; default retention hides it from runtime reflection.
 */
package app.oauth.util;

public @interface ResultMarker {}
