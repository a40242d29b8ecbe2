/*
 * Per-entry cost; UnitSizer counts 1, and StringKeySizer counts key length plus value size.
 */
package app.ads.identifier;

/** The size of a cache entry, in the cache's unit. */
public interface Sizer<K, V> {

    int sizeOf(K key, V value);
}
