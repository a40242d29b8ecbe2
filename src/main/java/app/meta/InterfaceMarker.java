/*
 * An annotation with no members; with no @Retention it has class retention, so reflection cannot
 * see it at run time.
 */
package app.meta;

public @interface InterfaceMarker {}
