/*
 * Adapts ObjectMap to MapHandler so generic code can create, merge, freeze and view maps passed as
 * plain Objects. Every method casts its map argument to ObjectMap, so another type throws
 * ClassCastException. Mutability lives in the map itself: toImmutable freezes in place, and merge
 * copies a frozen target before writing into it.
 */
package app.analytics.event;

import java.util.Iterator;
import java.util.Map;

public final class ObjectMapHandler implements MapHandler {

    @Override
    public final int computeSize(int fieldNumber, Object map, Object metadata) {
        ObjectMap objectMap = (ObjectMap) map;
        // An empty map gives size 0 without iterating.
        if (objectMap.isEmpty()) {
            return 0;
        }
        Iterator it = objectMap.entrySet().iterator();
        if (!it.hasNext()) {
            return 0;
        }
        Map.Entry entry = (Map.Entry) it.next();
        entry.getKey();
        entry.getValue();
        throw new NoSuchMethodError();
    }

    @Override
    public final Map<?, ?> asMap(Object map) {
        return (ObjectMap) map;
    }

    @Override
    public final Object merge(Object target, Object source) {
        // Returns either target itself or a new copy, so callers must keep the return value; an
        // empty source returns target unchanged, even when immutable.
        ObjectMap objectMap = (ObjectMap) target;
        ObjectMap sourceMap = (ObjectMap) source;
        if (!sourceMap.isEmpty()) {
            // an immutable target is replaced by a mutable copy before merging
            if (!objectMap.isMutable()) {
                objectMap = objectMap.copy();
            }
            objectMap.mergeFrom(sourceMap);
        }
        return objectMap;
    }

    @Override
    public final KeyValueMap<?, ?> metadata(Object metadata) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object toImmutable(Object map) {
        ((ObjectMap) map).makeImmutable();
        return map;
    }

    @Override
    public final Object newMap(Object metadata) {
        return ObjectMap.create().copy();
    }

    @Override
    public final boolean isImmutable(Object map) {
        return !((ObjectMap) map).isMutable();
    }

    @Override
    public final Map<?, ?> asMutableMap(Object map) {
        // Returns the same map without checking its mutability.
        return (ObjectMap) map;
    }
}
