/*
 * Operations on map-field values passed as Object: size, map views, merging, immutability, and
 * creating a map from metadata.
 */
package app.analytics.event;

import java.util.Map;

/** Operations on the value of a map field. */
public interface MapHandler {
    int computeSize(int fieldNumber, Object map, Object metadata);

    Map<?, ?> asMap(Object map);

    Object merge(Object target, Object source);

    KeyValueMap<?, ?> metadata(Object metadata);

    Object toImmutable(Object map);

    Object newMap(Object metadata);

    boolean isImmutable(Object map);

    Map<?, ?> asMutableMap(Object map);
}
