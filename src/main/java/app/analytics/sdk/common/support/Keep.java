/*
 * Element-free marker annotation, placed on ScreenResolution and on its constructor.
 */
package app.analytics.sdk.common.support;

public @interface Keep {}
