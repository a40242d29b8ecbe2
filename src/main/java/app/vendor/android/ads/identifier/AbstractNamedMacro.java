/*
 * Base for named value macros. The name is fixed at construction, and subclasses compute a Value
 * from a parameter map and report whether it may be cached.
 */
package app.vendor.android.ads.identifier;

import app.vendor.android.ads.internal.model.Value;

import java.util.Map;

/** Base of the named value macros of the vendor model. */
public abstract class AbstractNamedMacro {
    public final String name;

    public AbstractNamedMacro(String name) {
        this.name = name;
    }

    public abstract Value evaluate(Map<String, Value> params);

    // Whether the result may be cached.
    public abstract boolean isCacheable();
}
