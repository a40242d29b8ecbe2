/*
 * Copies a range of a byte array into a new array that has exactly the requested length.
 */
package app.sdk.internal.analytics.event.core;

import java.util.Arrays;

public final class ArrayCopier implements ByteRangeCopier {
	public ArrayCopier() {}

	public ArrayCopier(ArrayCopierMarker marker) {
		this();
	}

	@Override public final byte[] copyRange(byte[] source, int index, int length) {
		// The end is exclusive, so index 2 with length 3 copies positions 2 to 4.
		final int end = length + index;
		return Arrays.copyOfRange(source, index, end);
	}
}
