/*
 * Immutable call description, built in insertion order through its Builder.
 */
package app.ads.identifier.tagging.internal.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A call of a tag function: its properties by key. */
public final class FunctionCall {
    public final Map<String, Value> properties;

    private FunctionCall(Map<String, Value> properties) {
        // Read-only view over a private copy, so a built call cannot change.
        this.properties = Collections.unmodifiableMap(properties);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Collects the properties of a call. */
    public static final class Builder {
        private final Map<String, Value> properties = new LinkedHashMap<>();

        public Builder addProperty(String key, Value value) {
            // A repeated key replaces the value but keeps its first position: adding a, b, then a
            // again gives order a, b.
            properties.put(key, value);
            return this;
        }

        public FunctionCall build() {
            return new FunctionCall(new LinkedHashMap<>(properties));
        }
    }
}
