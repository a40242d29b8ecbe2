/*
 * Member-less marker annotation with no run-time effect.
 */
package app.sdk.services.core.common.annotation;

public @interface InternalField {}
