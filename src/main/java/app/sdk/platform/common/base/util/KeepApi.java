/*
 * Member-less marker annotation with no run-time effect.
 */
package app.sdk.platform.common.base.util;

public @interface KeepApi {}
