/*
 * Marker with no members and default CLASS retention, so reflection cannot read it.
 */
package app.ads.identifier.container.common.util;

public @interface Keep {}
