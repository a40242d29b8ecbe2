/*
 * Marker annotation with no members. With default retention it stays in the class file but is not
 * readable by reflection at runtime.
 */
package app.vendor.android.ads.common.annotation;

public @interface ApiMarker {}
