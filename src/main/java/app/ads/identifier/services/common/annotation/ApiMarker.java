/*
 * Marker annotation without members; with no @Retention, it is absent at runtime.
 */
package app.ads.identifier.services.common.annotation;

public @interface ApiMarker {}
