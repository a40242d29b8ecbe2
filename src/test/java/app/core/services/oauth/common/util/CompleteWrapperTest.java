package app.core.services.oauth.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompleteWrapperTest {

    @Test
    public void scopesAndStringsConvert() {
        assertArrayEquals(new String[]{"a"}, CompleteWrapper.toStrings(CompleteWrapper.toScopes("a", "a", "")));
        assertEquals(2, CompleteWrapper.toScopes(Arrays.asList("x", "y", null)).size());
        assertArrayEquals(new String[]{"b", "b"}, CompleteWrapper.toStrings(new Scope[]{new Scope("b"), new Scope("b")}));
        assertTrue(FailureWrapper.isBlank(" "));
        assertFalse(FailureWrapper.isBlank("x"));
        assertNull(FailureWrapper.nullIfEmpty(""));
        assertEquals(" ", FailureWrapper.nullIfEmpty(" "));
    }

    @Test(expected = NullPointerException.class)
    public void nullScopesAreRefused() {
        CompleteWrapper.toStrings((Scope[]) null);
    }
}
