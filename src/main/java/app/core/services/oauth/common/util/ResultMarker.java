/*
 * An empty annotation type; default retention keeps it in class files only.
 */
package app.core.services.oauth.common.util;

public @interface ResultMarker {}
