/*
 * Member-less marker; default CLASS retention leaves it invisible to runtime reflection.
 */
package app.ads.identifier.services.common.util;

public @interface TypeMarker {}
