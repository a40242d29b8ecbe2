/*
 * Empty marker annotation; default CLASS retention keeps it out of runtime reflection.
 */
package app.ads.identifier.sdk.common.annotation;

public @interface ClassMarker {}
