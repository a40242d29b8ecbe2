package app.analytics.event;

import java.util.Iterator;
import java.util.Map;

/**
 * Adapts ObjectMap to MapHandler; every Object argument must be an ObjectMap, or the casts throw
 * ClassCastException.
 */
public final class ObjectMapHandler implements MapHandler {

    @Override
    public final int computeSize(int i, Object obj, Object obj2) {
        ObjectMap objectMap = (ObjectMap) obj;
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
    public final Map<?, ?> asMap(Object obj) {
        return (ObjectMap) obj;
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        ObjectMap objectMap = (ObjectMap) obj;
        ObjectMap objectMap2 = (ObjectMap) obj2;
        if (!objectMap2.isEmpty()) {
            // an immutable target is replaced by a mutable copy before merging
            if (!objectMap.isMutable()) {
                objectMap = objectMap.copy();
            }
            objectMap.mergeFrom(objectMap2);
        }
        return objectMap;
    }

    @Override
    public final KeyValueMap<?, ?> metadata(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object toImmutable(Object obj) {
        ((ObjectMap) obj).makeImmutable();
        return obj;
    }

    @Override
    public final Object newMap(Object obj) {
        // The argument is ignored. The copy yields a mutable map, as in merge.
        return ObjectMap.create().copy();
    }

    @Override
    public final boolean isImmutable(Object obj) {
        return !((ObjectMap) obj).isMutable();
    }

    @Override
    public final Map<?, ?> asMutableMap(Object obj) {
        return (ObjectMap) obj;
    }
}
