/*
 * Member-less marker annotation with no run-time effect.
 */
package app.service.pkg.util.sig.annotation;

public @interface KeepApi {}
