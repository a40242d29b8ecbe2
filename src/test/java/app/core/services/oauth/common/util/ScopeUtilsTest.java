/*
 * Checks conversions between scope strings and Scope objects, plus two small string helpers,
 * including how empty, duplicate and null input is handled.
 */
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
public class ScopeUtilsTest {

    @Test
    public void scopesAndStringsConvert() {
        // toScopes drops the empty string and the duplicate "a", leaving a single scope.
        assertArrayEquals(new String[]{"a"}, ScopeUtils.toStrings(ScopeUtils.toScopes("a", "a", "")));
        // A null element is skipped, so x and y give 2.
        assertEquals(2, ScopeUtils.toScopes(Arrays.asList("x", "y", null)).size());
        // Converting Scope objects back to strings keeps duplicates, unlike toScopes.
        assertArrayEquals(new String[]{"b", "b"}, ScopeUtils.toStrings(new Scope[]{new Scope("b"), new Scope("b")}));
        assertTrue(StringUtils.isBlank(" "));
        assertFalse(StringUtils.isBlank("x"));
        assertNull(StringUtils.nullIfEmpty(""));
        // Only the empty string becomes null; a blank string is returned as it is.
        assertEquals(" ", StringUtils.nullIfEmpty(" "));
    }

    @Test(expected = NullPointerException.class)
    public void nullScopesAreRefused() {
        // A null array is not treated as empty; it throws NullPointerException.
        ScopeUtils.toStrings((Scope[]) null);
    }
}
