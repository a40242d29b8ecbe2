/*
 * Base for providers keyed by name: subclasses state whether results may be cached and compute a
 * value from named parameters.
 */
package app.ads.identifier.tagging.core;

import app.ads.identifier.tagging.internal.model.Value;

import java.util.Map;

/** Base of the named value providers of the tag model. */
public abstract class AbstractNamedProvider {
    public final String name;

    public AbstractNamedProvider(String name) {
        this.name = name;
    }

    public abstract boolean isCacheable();

    public abstract Value evaluate(Map<String, Value> params);
}
