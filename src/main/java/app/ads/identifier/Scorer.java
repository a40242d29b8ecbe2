package app.ads.identifier;

/** The size of a cache entry, in the cache's unit. */
public interface Scorer<K, V> {

    int compare(K key, V value);
}
