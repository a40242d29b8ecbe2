/*
 * Member-less marker annotation with default retention, so reflection cannot see it at runtime.
 */
package app.vendor.android.ads.common.util;

public @interface VisibleForTests {}
