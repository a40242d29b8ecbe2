package app.oauth.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionSourceTest {

    @Test
    public void decodesEscapesIncludingReplacementSpecials() {
        assertEquals("caf\u00e9 \u00c9t\u00e9", TaskCompletionSource.decodeUnicodeEscapes("caf\\u00e9 \\u00C9t\\u00e9"));
        assertEquals("$1 \\ x", TaskCompletionSource.decodeUnicodeEscapes("\\u00241 \\u005c x"));
        String plain = "no \\u12 escape";
        assertSame(plain, TaskCompletionSource.decodeUnicodeEscapes(plain));
        assertNull(TaskCompletionSource.decodeUnicodeEscapes(null));
    }
}
