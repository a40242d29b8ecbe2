/*
 * Named predicates: subclasses fix the name at construction and test two predicate values, given
 * string-keyed parameters.
 */
package app.ads.identifier;

import app.ads.identifier.services.internal.core.Value;

import java.util.Map;

/** Base of the named two-argument predicates over predicate values. */
public abstract class ValuePredicate {
    public final String name;

    public ValuePredicate(String name) {
        this.name = name;
    }

    public abstract boolean evaluate(Value value, Value other, Map<String, Value> params);
}
