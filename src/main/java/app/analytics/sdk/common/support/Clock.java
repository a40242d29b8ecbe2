/*
 * Millisecond time source that Stopwatch reads both to record and to compare times.
 */
package app.analytics.sdk.common.support;

/** A source of the current time in milliseconds. */
public interface Clock {
    long now();
}
