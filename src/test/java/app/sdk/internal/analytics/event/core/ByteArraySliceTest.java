/*
 * Checks that ByteArraySlice validates its range both when it is built and in byteAt, and that
 * ArrayCopier.copyRange pads with zeros past the end of its source.
 */
package app.sdk.internal.analytics.event.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteArraySliceTest {

    @Test
    public void sliceChecksItsRangeAndCopierPads() {
        // A slice of length 3 at offset 1 covers {2, 3, 4}, so byteAt(2) reads source index 3,
        // which holds 4.
        ByteArraySlice slice = new ByteArraySlice(new byte[] {1, 2, 3, 4, 5}, 1, 3);
        assertEquals(3, slice.size());
        assertEquals(1, slice.getOffset());
        assertEquals(4, slice.byteAt(2));
        assertEquals("Index > length: 3, 3",
                assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(3)).getMessage());
        assertEquals("Index < 0: -1",
                assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(-1)).getMessage());
        // Offset 2 plus length 3 overruns a 4-byte array, and a negative offset is rejected too.
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArraySlice(new byte[4], 2, 3));
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArraySlice(new byte[4], -1, 2));
        // Copying 4 bytes from index 2 of a 5-byte array gets 3, 4 and 5, and the missing fourth
        // byte comes back as 0.
        assertArrayEquals(new byte[] {3, 4, 5, 0}, new ArrayCopier().copyRange(new byte[] {1, 2, 3, 4, 5}, 2, 4));
    }
}
