/*
 * Tests the string tag functions (upper and lower case) and the comparison predicates over Value
 * and StateValue operands. Predicates are called with a null third argument. The tests cover type
 * mixing: numbers against numeric strings, and non-numeric or missing operands.
 */
package app.ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads.identifier.sdk.model.state.StateValue;
import app.ads.identifier.services.internal.core.Value;
import app.ads.internal.tags.Key;
import app.ads.internal.tags.TagValue;
import app.vendor.android.ads.identifier.PrefixMatcher;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpperCaseStringTest {

    /**
     * Strings are tagged STRING and anything else NUMBER, so the comparisons below get numeric
     * text as well as real numbers.
     */
    private static StateValue num(Object n) {
        return new StateValue(n instanceof String ? Value.STRING : Value.NUMBER, n);
    }

    @Test
    public void functionsAndPredicates() {
        Map<String, TagValue> args = new HashMap<>();
        args.put(Key.ARG0.toString(), ResourceUtils.toValue("MiXed"));
        assertEquals("MIXED", new UpperCaseString().evaluateTag(args).asString());
        assertEquals("mixed", new LowerCaseString().evaluateTag(args).asString());
        // With no ARG0 entry, the function gives an empty string instead of throwing.
        assertEquals("", new UpperCaseString().evaluateTag(new HashMap<>()).asString());

        ContainsFilter contains = new ContainsFilter();
        assertTrue(contains.evaluate(new Value(Value.STRING, "abc"), new Value(Value.STRING, "b"), null));
        assertFalse(contains.evaluate(new Value(Value.STRING, "abc"), new Value(Value.STRING, "d"), null));
        // A number operand is turned into its text "123", which contains "23".
        assertTrue(contains.evaluate(new Value(Value.NUMBER, 123L), new Value(Value.STRING, "23"), null));
        // A null pattern makes contains answer false.
        assertFalse(contains.evaluate(new Value(Value.STRING, "abc"), null, null));
        assertTrue(new PrefixMatcher().matches("abc", "ab", null));
        assertFalse(new PrefixMatcher().matches("abc", "bc", null));
    }

    @Test
    public void greaterEqualsComparesNumbers() {
        GreaterEqualsComparison ge = new GreaterEqualsComparison();
        // "9.5" is parsed as a number, so 10 >= 9.5 holds.
        assertTrue(ge.evaluate(num(10L), num("9.5"), null));
        // A long 3 and a double 3.0 compare as equal numbers, so >= is true.
        assertTrue(ge.evaluate(num(3L), num(3.0), null));
        // The strings compare numerically, 2 < 10, not as text, where "2" would sort after "10".
        assertFalse(ge.evaluate(num("2"), num("10"), null));
        // Text that is not a number makes the comparison false instead of throwing.
        assertFalse(ge.evaluate(num("abc"), num(1L), null));
        assertFalse(ge.evaluate(num(1L), null, null));
    }
}
