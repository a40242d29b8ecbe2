/*
 * Abstract base of the byte-string classes, holding their shared static range check.
 */
package app.sdk.internal.analytics.event.core;

/** Base of the byte strings, with their range check. */
public abstract class ByteList {

    /** Checks that start..end lies within 0..size and returns its length. */
    public static int checkPositionIndexes(int start, int end, int size) {
        int length = end - start;
        // One sign test covers every case: a negative start, end, length or size-end sets the sign
        // bit of the OR. For example, start 2, end 5 and size 4 give size-end = -1, so it throws
        // "End index: 5 >= 4".
        if ((start | end | length | size - end) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
