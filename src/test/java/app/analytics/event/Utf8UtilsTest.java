/*
 * Exercises Utf8Utils' length, array, ByteBuffer, decode and partial-state paths on text mixing
 * 1-, 2-, 3- and 4-byte characters. It then runs the same malformed inputs through both
 * Utf8Processor implementations, which must agree on rejecting them.
 */
package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Utf8UtilsTest {

    @Test
    public void encodesAndDecodesThroughUtf8Utils() throws Exception {
        // a, é and € take 1+2+3 = 6 bytes; the emoji, a surrogate pair, adds 4 for 10.
        assertEquals(6, Utf8Utils.encodedLength("aé€"));
        assertEquals(10, Utf8Utils.encodedLength("aé€😀"));
        byte[] out = new byte[12];
        // Writing starts at offset 1, and the result is the index after the last byte: 1+10 = 11.
        assertEquals(11, Utf8Utils.encodeToArray("aé€😀", out, 1, 11));
        // Ten bytes starting at index 1 decode back to the original string.
        assertEquals("aé€😀", Utf8Utils.decodeUtf8(out, 1, 10));
        ByteBuffer direct = ByteBuffer.allocateDirect(8);
        Utf8Utils.encodeUtf8("é€", direct);
        // A direct buffer's position advances by the bytes written: 2+3 = 5.
        assertEquals(5, direct.position());
        ByteBuffer heap = ByteBuffer.allocate(8);
        heap.position(2);
        Utf8Utils.encodeUtf8("é€", heap);
        // A heap buffer starting at position 2 ends at 7, and the bytes land in the backing array
        // from offset 2.
        assertEquals(7, heap.position());
        assertEquals("é€", new String(heap.array(), 2, 5, StandardCharsets.UTF_8));
        // The expected state packs the incomplete sequence: 0xE2 as -30 in the low byte, XOR 0x82
        // as -126 shifted left by 8.
        assertEquals(-30 ^ (-126 << 8), Utf8Utils.partialState(new byte[] {(byte) 0xE2, (byte) 0x82}, 1, 2));
    }

    @Test
    public void bothProcessorsRefuseBadInput() {
        assertThrows(UnpairedSurrogateException.class, () -> Utf8Utils.encodedLength("a\uD800b"));
        // These are an overlong NUL, an encoded surrogate, a truncated 3-byte sequence, a sequence
        // above U+10FFFF, and a lone continuation byte.
        byte[][] bad = {{(byte) 0xC0, (byte) 0x80}, {(byte) 0xED, (byte) 0xA0, (byte) 0x80}, {(byte) 0xE2, (byte) 0x82},
            {(byte) 0xF4, (byte) 0x90, (byte) 0x80, (byte) 0x80}, {(byte) 0x80}};
        for (Utf8Processor processor : new Utf8Processor[] {new FastUtf8Processor(), new FallbackUtf8Processor()}) {
            for (byte[] bytes : bad) {
                assertFalse(processor.isValidUtf8(bytes, 0, bytes.length));
                assertThrows(InvalidEncodingException.class, () -> processor.decodeUtf8(bytes, 0, bytes.length));
            }
            // "x€😀" is 1+3+4 = 8 bytes.
            assertTrue(processor.isValidUtf8("x€😀".getBytes(StandardCharsets.UTF_8), 0, 8));
            assertThrows(UnpairedSurrogateException.class, () -> processor.encodeUtf8("\uDC00", new byte[4], 0, 4));
            // "a€" needs 4 bytes but the limit is 3, so encoding throws rather than truncating.
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> processor.encodeUtf8("a€", new byte[4], 0, 3));
            // Offset 1 plus length 2 runs past a 2-byte array.
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> processor.decodeUtf8(new byte[2], 1, 2));
            byte[] out = new byte[4];
            assertEquals(4, processor.encodeUtf8("😀", out, 0, 4));
            assertEquals("😀", new String(out, StandardCharsets.UTF_8));
        }
    }
}
