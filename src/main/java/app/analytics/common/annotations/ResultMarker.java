/*
 * An empty annotation type; default retention keeps it in class files only.
 */
package app.analytics.common.annotations;

public @interface ResultMarker {}
