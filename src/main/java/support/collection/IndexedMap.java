/*
 * LinkedHashMap built with its no-argument constructor, so it iterates in insertion order rather
 * than access order.
 */
package support.collection;

import java.util.LinkedHashMap;

/** A map that iterates in insertion order. */
public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
    public IndexedMap() {
        super();
    }
}
