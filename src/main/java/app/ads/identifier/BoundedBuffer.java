/*
 * Wraps an android.util.LruCache, whose entry sizes come from the given Sizer. maxSize is
 * therefore in the Sizer's units, not a count of entries, unless the Sizer returns 1 for every
 * entry.
 */
package app.ads.identifier;

import android.util.LruCache;

/** A cache that drops its least recently used entries once the sizes of its entries pass maxSize. */
public final class BoundedBuffer<K, V> implements Cache<K, V> {

    private final LruCache<K, V> cache;

    public BoundedBuffer(int maxSize, final Sizer<K, V> sizer) {
        this.cache = new LruCache<K, V>(maxSize) {
            @Override
            protected int sizeOf(K key, V value) {
                // Called by LruCache on each put and eviction to add up the total size.
                return sizer.sizeOf(key, value);
            }
        };
    }

    @Override
    public final V get(K key) {
        return cache.get(key);
    }

    @Override
    public final void put(K key, V value) {
        cache.put(key, value);
    }
}
