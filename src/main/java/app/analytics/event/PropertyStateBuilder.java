/*
 * Accumulates keyed ContainerValue entries and one optional ContainerValue, then hands both to a
 * new PropertyState. Each setter returns the builder, so calls can be chained before build.
 */
package app.analytics.event;

import app.analytics.common.annotations.ResultMarker;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects values by key plus an optional value to push after evaluation and builds a PropertyState.
 */
@ResultMarker
public final class PropertyStateBuilder {
    public final Map<String, ContainerValue> properties = new HashMap<>();
    public ContainerValue pushAfterEvaluate;

    public PropertyStateBuilder() {
    }

    public PropertyStateBuilder(BuilderAccessTag tag) {
        this();
    }

    public final PropertyState build() {
        // The builder's own map instance is passed, and a pushAfterEvaluate that was never set
        // stays null.
        return new PropertyState(this.properties, this.pushAfterEvaluate, null);
    }

    public final PropertyStateBuilder pushAfterEvaluate(ContainerValue value) {
        this.pushAfterEvaluate = value;
        return this;
    }

    public final PropertyStateBuilder addProperty(String key, ContainerValue value) {
        // A repeated key replaces the earlier value.
        this.properties.put(key, value);
        return this;
    }
}
