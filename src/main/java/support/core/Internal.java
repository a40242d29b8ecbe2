/*
 * Declares an empty marker annotation with no elements and default retention.
 */
package support.core;

public @interface Internal {}
