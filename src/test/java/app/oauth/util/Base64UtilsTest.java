/*
 * Checks Base64Utils in both directions for three alphabets: standard, URL-safe with padding, and
 * URL-safe without padding. It also checks that every method turns null into null.
 */
package app.oauth.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64UtilsTest {

    @Test
    public void encodesAndDecodesEachAlphabet() {
        byte[] bytes = {(byte) 0xfb, (byte) 0xff, 'a'};
        // The standard encoder ends its output with a newline, but decode accepts the same text
        // without it.
        assertEquals("+/9h\n", Base64Utils.encode(bytes));
        // For the same three bytes, the URL-safe form uses its own two symbol characters and has
        // no trailing newline.
        assertEquals("-_9h", Base64Utils.encodeUrlSafe(bytes));
        byte[] one = "a".getBytes(StandardCharsets.UTF_8);
        // A single byte needs padding: the padded form ends in two '=' characters and the
        // no-padding form drops them.
        assertEquals("YQ==", Base64Utils.encodeUrlSafe(one));
        assertEquals("YQ", Base64Utils.encodeUrlSafeNoPadding(one));
        assertArrayEquals(bytes, Base64Utils.decode("+/9h"));
        assertArrayEquals(bytes, Base64Utils.decodeUrlSafe("-_9h"));
        // The no-padding decoder restores the byte from the two characters alone.
        assertArrayEquals(one, Base64Utils.decodeUrlSafeNoPadding("YQ"));
    }

    @Test
    public void nullInNullOut() {
        assertNull(Base64Utils.encode(null));
        assertNull(Base64Utils.encodeUrlSafe(null));
        assertNull(Base64Utils.encodeUrlSafeNoPadding(null));
        assertNull(Base64Utils.decode(null));
        assertNull(Base64Utils.decodeUrlSafe(null));
        assertNull(Base64Utils.decodeUrlSafeNoPadding(null));
    }
}
