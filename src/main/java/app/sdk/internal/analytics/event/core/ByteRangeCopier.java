/*
 * Single-method interface that returns length bytes of source, beginning at index.
 */
package app.sdk.internal.analytics.event.core;

/** Copies a range of a byte array. */
public interface ByteRangeCopier {
    byte[] copyRange(byte[] source, int index, int length);
}
