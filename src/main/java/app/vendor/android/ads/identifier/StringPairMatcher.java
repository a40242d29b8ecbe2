package app.vendor.android.ads.identifier;

import app.vendor.android.ads.internal.model.Value;

import java.util.Map;

/** Base of the named string predicates of the vendor model. */
public abstract class StringPairMatcher {
    public final String name;

    public StringPairMatcher(String name) {
        this.name = name;
    }

    public abstract boolean matches(String s, String s1, Map<String, Value> map);

    // False when either value has no string form; matches is then not called.
    public final boolean evaluate(Value value, Value other, Map<String, Value> map) {
        String s = value == null ? null : value.asString();
        String s1 = other == null ? null : other.asString();
        if (s == null || s1 == null) {
            return false;
        }
        return matches(s, s1, map);
    }
}
