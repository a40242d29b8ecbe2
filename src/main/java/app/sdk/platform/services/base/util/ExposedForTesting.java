/*
 * Member-less marker annotation; adding it changes no behaviour.
 */
package app.sdk.platform.services.base.util;

public @interface ExposedForTesting {}
