/*
 * Implemented by BoundedBuffer, which evicts its least recently used entries.
 */
package app.ads.identifier;

/** A cache of values by key. */
public interface Cache<K, V> {

    V get(K key);

    void put(K key, V value);
}
