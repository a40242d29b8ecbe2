/*
 * Byte string backed directly by a caller-supplied array; its size is the array length and its
 * offset 0.
 */
package app.sdk.internal.analytics.event.core;

/** Bytes held in a whole array; ByteArraySlice narrows it to a part of the array. */
public class ArrayByteString extends ByteList {
    protected final byte[] array;

    /**
     * The array is not copied, so the caller's later writes change this string's bytes.
     */
    public ArrayByteString(byte[] array) {
        this.array = array;
    }

    public int size() {
        return array.length;
    }

    /** Index in the array of the first byte. */
    public int getOffset() {
        return 0;
    }

    /**
     * Both accessors index the array directly, so an out-of-range position throws
     * ArrayIndexOutOfBoundsException.
     */
    public byte byteAt(int position) {
        return array[position];
    }

    public byte uncheckedByteAt(int position) {
        return array[position];
    }
}
