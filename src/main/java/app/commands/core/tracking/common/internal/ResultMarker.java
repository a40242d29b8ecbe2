/*
 * An empty annotation type; default retention keeps it in class files only.
 */
package app.commands.core.tracking.common.internal;

public @interface ResultMarker {}
