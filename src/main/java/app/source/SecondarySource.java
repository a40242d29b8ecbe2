/*
 * Marker annotation with no members. It declares no @Retention, so it is not visible through
 * reflection at run time.
 */
package app.source;

public @interface SecondarySource {}
