/*
 * Checks the HashUtil helpers for null-safe equality, varargs hashing and a toString builder,
 * along with HashAccumulator's running hash.
 */
package app.auth.account.api.model.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.common.lib.data.common.common.core.HashAccumulator;
import java.util.Arrays;
import org.junit.Test;

public class HashUtilTest {

    @Test
    public void comparesHashesAndPrints() {
        // Two nulls count as equal, a null against a value never does, and non-null values are
        // compared with equals, so distinct String objects with the same text match.
        assertTrue(HashUtil.equal(null, null));
        assertFalse(HashUtil.equal(null, "a"));
        assertTrue(HashUtil.equal("a", new String("a")));
        assertEquals(Arrays.hashCode(new Object[] {1, "x"}), HashUtil.hashCode(1, "x"));
        // The prefix is the simple class name of the object passed in (7 gives Integer); fields
        // print in the order they were added, and null prints as "null".
        assertEquals("Integer{a=1, b=null}", HashUtil.toStringHelper(7).add("a", 1).add("b", null).toString());
        assertEquals("Integer{}", HashUtil.toStringHelper(7).toString());
    }

    @Test(expected = NullPointerException.class)
    public void wrapRejectsNull() {
        HashUtil.toStringHelper(null);
    }

    @Test
    public void accumulatesHash() {
        // Starting from 1, each step computes 31 times the running hash plus the value's hash. "x"
        // gives 31 + "x".hashCode(), and true then adds 1 after the multiply.
        assertEquals(31 * (31 + "x".hashCode()) + 1, new HashAccumulator().addObject("x").addBoolean(true).getHash());
        // A null object adds 0, so the result is 31 × 1 + 0 = 31.
        assertEquals(31, new HashAccumulator().addObject(null).getHash());
    }
}
