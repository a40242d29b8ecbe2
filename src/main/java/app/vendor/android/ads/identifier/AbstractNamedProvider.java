/*
 * Base for named providers, like AbstractNamedMacro but with an isEnabled switch in place of the
 * cacheable flag.
 */
package app.vendor.android.ads.identifier;

import app.vendor.android.ads.internal.model.Value;

import java.util.Map;

/** Base of the named value providers of the vendor model. */
public abstract class AbstractNamedProvider {
    public final String name;

    public AbstractNamedProvider(String name) {
        this.name = name;
    }

    public abstract boolean isEnabled();

    public abstract Value evaluate(Map<String, Value> params);
}
