/*
 * Subclasses give the predicate a name and implement evaluate, which takes two state values and
 * the full argument map.
 */
package app.ads.identifier;

import app.ads.identifier.sdk.model.state.StateValue;

import java.util.Map;

/** Base of the named two-argument predicates over state values. */
public abstract class NamedBase {
    public final String name;

    public NamedBase(String name) {
        this.name = name;
    }

    public abstract boolean evaluate(StateValue value, StateValue other, Map<String, StateValue> params);
}
