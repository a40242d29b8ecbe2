/*
 * Empty marker annotation; with no retention given, it is not visible at runtime.
 */
package app.lib.sdk.ads.common.annotation;

public @interface Internal {}
