/*
 * HashMap whose constructor raises a zero or negative capacity to 1, so it never throws for a
 * negative size.
 */
package support.collection;

import java.util.HashMap;

/** A map sized for few entries. */
public class CompactMap<K, V> extends HashMap<K, V> {
    public CompactMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}
