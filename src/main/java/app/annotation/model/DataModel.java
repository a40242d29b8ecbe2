/*
 * Marker annotation without elements; reflection cannot see it under default retention.
 */
package app.annotation.model;

public @interface DataModel {}
