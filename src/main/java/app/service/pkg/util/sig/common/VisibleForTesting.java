/*
 * Member-less marker annotation; marking something with it changes no behaviour.
 */
package app.service.pkg.util.sig.common;

public @interface VisibleForTesting {}
