/*
 * Memberless marker annotation with default CLASS retention, so reflection cannot see it.
 */
package app.core.platform.services.common.annotation;

public @interface Keep {}
