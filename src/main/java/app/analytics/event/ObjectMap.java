/*
 * Insertion-ordered map with a one-way mutability flag. Once makeImmutable has run, put, putAll,
 * remove and clear throw UnsupportedOperationException. create hands out one shared frozen empty
 * map, so callers have to copy it before writing.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map of a map field. It can be made immutable; a change to it then throws. */
public final class ObjectMap extends LinkedHashMap<Object, Object> {
    private static final ObjectMap EMPTY = new ObjectMap();

    static {
        // Frozen in the static block, so every create() caller shares a map that cannot be filled.
        EMPTY.makeImmutable();
    }

    private boolean mutable = true;

    /** The shared empty map, which is immutable. */
    public static ObjectMap create() {
        return EMPTY;
    }

    public boolean isMutable() {
        return mutable;
    }

    public void makeImmutable() {
        mutable = false;
    }

    /** A mutable copy. */
    public ObjectMap copy() {
        // The copy starts mutable whatever the source's state, because a new instance's flag
        // starts as true.
        ObjectMap copy = new ObjectMap();
        copy.putAll(this);
        return copy;
    }

    public void mergeFrom(ObjectMap other) {
        putAll(other);
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<?, ?> map) {
        checkMutable();
        super.putAll(map);
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }
}
