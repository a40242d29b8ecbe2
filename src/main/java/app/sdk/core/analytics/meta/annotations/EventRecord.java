/*
 * Marker annotation with no members, kept with class retention by default.
 */
package app.sdk.core.analytics.meta.annotations;

public @interface EventRecord {}
