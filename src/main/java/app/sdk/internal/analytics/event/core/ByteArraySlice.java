/*
 * Presents a window of a byte array as a byte string, reading through an offset rather than
 * copying the bytes.
 */
package app.sdk.internal.analytics.event.core;

public final class ByteArraySlice extends ArrayByteString {
	public final int offset;
	public final int length;

	public ByteArraySlice(byte[] array, int origin, int limit) {
		super(array);
		// Validates the window against the array once at construction, taking origin + limit as
		// its end.
		ByteList.checkPositionIndexes(origin, origin + limit, array.length);
		this.offset = origin;
		this.length = limit;
	}

	@Override public final int size() {
		return length;
	}

	@Override public final int getOffset() {
		return offset;
	}

	@Override public final byte byteAt(int position) {
		int length = this.length;
		// negative when position < 0 or position >= length
		if ((length - (position + 1) | position) >= 0)
			return array[offset + position];
		// Reached only when the position is out of range; a negative position gets its own
		// message, and any other position is at or past length.
		if (position < 0)
			throw new ArrayIndexOutOfBoundsException(new StringBuilder(22).append("Index < 0: ").append(position).toString());
		throw new ArrayIndexOutOfBoundsException(new StringBuilder(40).append("Index > length: ").append(position).append(", ").append(length).toString());
	}

	/**
	 * Skips the range check, so callers must keep position within 0 to length - 1 or they read
	 * bytes outside the slice.
	 */
	@Override public final byte uncheckedByteAt(final int position) {
		return array[offset + position];
	}
}
