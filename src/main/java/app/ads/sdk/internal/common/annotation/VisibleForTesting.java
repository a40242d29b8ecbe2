/*
 * Member-less marker; default CLASS retention hides it from runtime reflection.
 */
package app.ads.sdk.internal.common.annotation;

public @interface VisibleForTesting {}
