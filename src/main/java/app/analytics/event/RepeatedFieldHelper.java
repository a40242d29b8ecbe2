/*
 * Provides shared empty arrays and a look-ahead counter for consecutive entries of one repeated
 * field. The four other counting methods all call readArrayLength.
 */
package app.analytics.event;

import java.io.IOException;

/** Shared empty arrays, and the count of a run of one repeated field. */
public final class RepeatedFieldHelper {
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    /**
     * The same instance as EMPTY_INT_ARRAY, not a second array.
     */
    public static final int[] EMPTY_INTS = EMPTY_INT_ARRAY;
    public static final String[] EMPTY_ARRAY = new String[0];

    private RepeatedFieldHelper() {
    }

    /**
     * Counts the entry whose tag was just read plus the entries with the same tag right after
     * it, and leaves the input on the first value.
     */
    public static int readArrayLength(CodedInput input, int tag) throws IOException {
        int length = 1;
        // For example, with tag 8 just read and the input holding values for 8, 8, then tag 16,
        // the loop skips two more entries, stops on 16, rewinds to the first value and returns 3.
        int start = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            length++;
        }
        input.rewindToPosition(start);
        return length;
    }

    public static int getRepeatedFieldCount(CodedInput input, int tag) throws IOException {
        return readArrayLength(input, tag);
    }

    public static int countRepeated(CodedInput input, int tag) throws IOException {
        return readArrayLength(input, tag);
    }

    public static int countRepeatedFields(CodedInput input, int tag) throws IOException {
        return readArrayLength(input, tag);
    }

    public static int nextRepeatedField(CodedInput input, int tag) throws IOException {
        return readArrayLength(input, tag);
    }
}
