package app.oauth.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallableContinuationTest {

    @Test
    public void encodesAndDecodesEachAlphabet() {
        byte[] bytes = {(byte) 0xfb, (byte) 0xff, 'a'};
        assertEquals("+/9h\n", CallableContinuation.encode(bytes));
        assertEquals("-_9h", CallableContinuation.encodeUrlSafe(bytes));
        byte[] one = "a".getBytes(StandardCharsets.UTF_8);
        assertEquals("YQ==", CallableContinuation.encodeUrlSafe(one));
        assertEquals("YQ", CallableContinuation.encodeUrlSafeNoPadding(one));
        assertArrayEquals(bytes, CallableContinuation.decode("+/9h"));
        assertArrayEquals(bytes, CallableContinuation.decodeUrlSafe("-_9h"));
        assertArrayEquals(one, CallableContinuation.decodeUrlSafeNoPadding("YQ"));
    }

    @Test
    public void nullInNullOut() {
        assertNull(CallableContinuation.encode(null));
        assertNull(CallableContinuation.encodeUrlSafe(null));
        assertNull(CallableContinuation.encodeUrlSafeNoPadding(null));
        assertNull(CallableContinuation.decode(null));
        assertNull(CallableContinuation.decodeUrlSafe(null));
        assertNull(CallableContinuation.decodeUrlSafeNoPadding(null));
    }
}
