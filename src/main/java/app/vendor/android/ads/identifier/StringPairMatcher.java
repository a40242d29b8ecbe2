/*
 * Base for named two-string predicates. The name is fixed at construction, and subclasses decide a
 * match from both strings plus a parameter map.
 */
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
}
