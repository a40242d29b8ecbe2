/*
 * Presents a map entry whose stored value is a LazyFieldValue as an entry of plain Objects. Reads
 * unwrap the lazy value, writes accept only LiteMessage values and pass them into it, and getField
 * returns the wrapper itself.
 */
package app.analytics.event;

import java.util.Map;

public final class LazyEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyFieldValue> entry;

    public LazyEntry(Map.Entry<K, LazyFieldValue> entry) {
        this.entry = entry;
    }

    public LazyEntry(Map.Entry entry, SyntheticAccessor accessor) {
        this(entry);
    }

    @Override // java.util.Map.Entry
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        // An entry holding no LazyFieldValue reads as null instead of being unwrapped.
        if (this.entry.getValue() != null) {
            return this.entry.getValue().getValue();
        }
        return null;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        // Any other value type, including null, is rejected; otherwise the result is whatever the
        // LazyFieldValue's setValue returns.
        if (value instanceof LiteMessage) {
            return this.entry.getValue().setValue((LiteMessage) value);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }

    public final LazyFieldValue getField() {
        return this.entry.getValue();
    }
}
