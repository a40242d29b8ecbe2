/*
 * Turns ValuePredicate's two-Value evaluate into a string comparison. Both operands go through
 * ResultFactory.asString, and the subclass's matches runs only if neither result is the
 * missing-string sentinel. Otherwise evaluation yields false.
 */
package app.ads.identifier;

import java.util.Map;

import app.ads.identifier.services.internal.core.Value;

public abstract class StringPairMatcher extends ValuePredicate
{

    public StringPairMatcher(String s)
    {
        super(s);
    }

    public abstract boolean matches(String s, String s1, Map<String, Value> map);

    @Override
    public final boolean evaluate(Value value, Value other, Map<String, Value> map)
    {
        String s = ResultFactory.asString(value);
        String s1 = ResultFactory.asString(other);
        // identity check against the shared sentinel for a missing string
        if (s == ResultFactory.nullValue() || s1 == ResultFactory.nullValue())
        {
            return false;
        } else
        {
            return matches(s, s1, map);
        }
    }
}
