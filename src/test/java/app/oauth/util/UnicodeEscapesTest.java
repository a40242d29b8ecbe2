package app.oauth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnicodeEscapesTest {

    @Test
    public void decodesEscapesIncludingReplacementSpecials() {
        assertEquals("caf\u00e9 \u00c9t\u00e9", UnicodeEscapes.decodeUnicodeEscapes("caf\\u00e9 \\u00C9t\\u00e9"));
        assertEquals("$1 \\ x", UnicodeEscapes.decodeUnicodeEscapes("\\u00241 \\u005c x"));
        String plain = "no \\u12 escape";
        assertSame(plain, UnicodeEscapes.decodeUnicodeEscapes(plain));
        assertNull(UnicodeEscapes.decodeUnicodeEscapes(null));
    }
}
