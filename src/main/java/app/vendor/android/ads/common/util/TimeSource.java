/*
 * Clock abstraction that lets callers use a source other than SystemTimeSource.
 */
package app.vendor.android.ads.common.util;

/** Current time in milliseconds. */
public interface TimeSource {
    long now();
}
