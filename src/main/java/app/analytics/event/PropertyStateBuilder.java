package app.analytics.event;

import app.analytics.common.annotations.ResultMarker;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects containers by key plus an optional source and builds a PropertyState.
 */
@ResultMarker
public final class PropertyStateBuilder {
    public final Map<String, ContainerValue> bundle = new HashMap<>();
    public ContainerValue source;

    public PropertyStateBuilder() {
    }

    /**
     * The tag is not used.
     */
    public PropertyStateBuilder(BuilderAccessTag tag) {
        this();
    }

    public final PropertyState build() {
        return new PropertyState(this.bundle, this.source, null);
    }

    /**
     * Left null unless this is called.
     */
    public final PropertyStateBuilder source(ContainerValue containerManager) {
        this.source = containerManager;
        return this;
    }

    /**
     * A repeated key replaces the earlier container.
     */
    public final PropertyStateBuilder addBundle(String key, ContainerValue containerManager) {
        this.bundle.put(key, containerManager);
        return this;
    }
}
