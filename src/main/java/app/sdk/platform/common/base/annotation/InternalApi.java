/*
 * Member-less marker annotation; without a retention it is not visible at run time.
 */
package app.sdk.platform.common.base.annotation;

public @interface InternalApi {}
